#!/usr/bin/env bash
# Build-time Android step, run by exec-maven-plugin in generate-sources.
#  - copies src/main/java, src/test/java and stubs/java into <target>/src-main, src-test and src-stubs, less
#    what tools/excluded-sources.txt keeps out of the build
#  - unzips every AAR copied to <target>/aar by maven-dependency-plugin; its classes.jar (and libs/*.jar) go
#    into <target>/classes, so kotlinc, javac and surefire see them
#  - rewrites AAR res/ into what aapt v1 accepts (tools/aar-res-fix.pl)
#  - writes src/main/res/values/public.xml (tools/public-xml.py): the ids that R.java records
#  - compiles the app and library resources and assets with Debian's aapt against framework-res.apk (API 29)
#    plus tools/framework-extra (public framework resources of API 30-35 at their real ids)
#  - writes R.java for the app package (all symbols), for the in-tree library packages that use it, and for
#    every AAR package (its own symbols, from its R.txt)
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Needs: bash, unzip, perl, awk, sed, python3, aapt + android-framework-res (Debian packages).
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?target dir}; EXCLUDES=${3:-$BASE/tools/excluded-sources.txt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
AARS=$TARGET/aar
X=$TARGET/aar-x             # unzipped AARs
OUT=$TARGET/aapt
GEN=$TARGET/generated-sources/aapt
CLASSES=$TARGET/classes
SRC=$TARGET/src-main
TCP=$TARGET/generated-test-resources/aapt/com/android/tools
# in-tree library packages whose code reads an R of their own package
IN_TREE_R=(com.amplitude.android.engagement)

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# sources in the build: everything under src/main/java, src/test/java and stubs/java but what the exclusion list names
# (a line "!path" puts back a file that an earlier line took out; tests of a part stay out with its code)
filter_sources() {
  local from=$1 to=$2 line p
  rm -rf "$to"; mkdir -p "$to"
  if [ -d "$from" ]; then cp -r "$from/." "$to/"; fi
  shopt -s globstar nullglob
  while read -r line; do
    line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
    [ -n "$line" ] || continue
    if [ "${line:0:1}" = "!" ]; then
      for p in "$from"/${line:1}; do [ -e "$p" ] || continue; mkdir -p "$(dirname "$to/${p#"$from/"}")"; rm -rf "$to/${p#"$from/"}"; cp -r "$p" "$to/${p#"$from/"}"; done
    else
      for p in "$to"/$line; do rm -rf "$p"; done
    fi
  done < "$EXCLUDES"
  shopt -u globstar nullglob
}
filter_sources "$BASE/src/main/java" "$SRC"
filter_sources "$BASE/src/test/java" "$TARGET/src-test"
filter_sources "$BASE/stubs/java" "$TARGET/src-stubs"

rm -rf "$X" "$OUT" "$GEN"
mkdir -p "$X" "$OUT/aapt-r" "$GEN" "$CLASSES" "$TCP"

resargs=(); resdirs=(); libs=(); assetargs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$CLASSES"; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"; done; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then libs+=("$pkg=$d/R.txt"); fi
  if [ -d "$d/assets" ]; then mkdir -p "$OUT/assets"; cp -rn "$d/assets/." "$OUT/assets/"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    perl "$BASE/tools/aar-res-fix.pl" "$d/res"
    resargs+=(-S "$d/res"); resdirs+=("$d/res")
  fi
done

# assets: aapt v1 takes a single -A, so app assets (winning) and AAR assets are merged into one folder
if [ -d "$BASE/src/main/assets" ]; then mkdir -p "$OUT/assets"; cp -r "$BASE/src/main/assets/." "$OUT/assets/"; fi
[ -d "$OUT/assets" ] && assetargs=(-A "$OUT/assets")

python3 "$BASE/tools/public-xml.py" "$BASE/src/main/java/com/norvator/mint/R.java" "$BASE/src/main/res/values/public.xml" \
  "$BASE/src/main/res" ${resdirs[@]+"${resdirs[@]}"}

"$AAPT" package -f -x -M "$BASE/tools/framework-extra/AndroidManifest.xml" -S "$BASE/tools/framework-extra/res" -F "$OUT/framework-extra.apk" >"$OUT/aapt-extra.log" 2>&1 \
  || { cat "$OUT/aapt-extra.log" >&2; exit 1; }

"$AAPT" package -f -m -J "$OUT/aapt-r" --auto-add-overlay --no-version-vectors --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -I "$OUT/framework-extra.apk" \
  -S "$BASE/src/main/res" ${resargs[@]+"${resargs[@]}"} ${assetargs[@]+"${assetargs[@]}"} \
  -F "$OUT/resources.ap_" \
  --output-text-symbols "$OUT" >"$OUT/aapt.log" 2>&1 || aapt_rc=$?
# aapt warns for every use of an id that lives only in framework-extra.apk: expected, filtered out here.
grep -vE 'Package not found for resource|ResourceType W|^warning: string .* has no default translation|^\s*$' "$OUT/aapt.log" >&2 || true
[ "${aapt_rc:-0}" = 0 ] || { echo "aapt failed (rc=$aapt_rc), full log: $OUT/aapt.log" >&2; exit 1; }

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
gen_r() { mkdir -p "$GEN/${1//.//}"; awk -v PKG="$1" -v FILTER="$2" -f "$BASE/tools/r-gen.awk" "${@:3}" > "$GEN/${1//.//}/R.java"; }
gen_r "$APP_PKG" 0 "$OUT/R.txt"
declare -A done_pkg=(["$APP_PKG"]=1)
for p in "${IN_TREE_R[@]}"; do done_pkg[$p]=1; gen_r "$p" 0 "$OUT/R.txt"; done
for l in ${libs[@]+"${libs[@]}"}; do
  pkg=${l%%=*}; rtxt=${l#*=}
  [ -z "${done_pkg[$pkg]:-}" ] || continue
  cat "$rtxt" >> "$OUT/R-$pkg.txt"   # two AARs with one package: their symbol lists merge
done
for f in "$OUT"/R-*.txt; do pkg=$(basename "$f" .txt); pkg=${pkg#R-}; gen_r "$pkg" 1 "$f" "$OUT/R.txt"; done

cat > "$TCP/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
