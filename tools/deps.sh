#!/usr/bin/env bash
# Regenerates the flat dependency list of pom.xml (between "deps:begin" and "deps:end") from tools/aar-roots.txt:
# the highest version of each artifact wins, groups are aligned (tools/resolve.py). Run after editing the roots.
set -euo pipefail
cd "$(dirname "$0")/.."
exec 9>tools/.deps.lock; flock 9
python3 tools/resolve.py $(grep -v '^#' tools/aar-roots.txt) > tools/aar-closure.txt
python3 tools/gen-deps.py tools/aar-closure.txt > tools/.deps.xml
python3 - <<'P'
import re
pom = open('pom.xml').read()
block = open('tools/.deps.xml').read()
pom = re.sub(r'(<!-- deps:begin[^\n]*\n).*?\n(\s*<!-- deps:end)', lambda m: m.group(1) + block.rstrip('\n') + '\n' + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
P
rm tools/.deps.xml
