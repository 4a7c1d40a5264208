#!/usr/bin/perl
# Rewrites an unpacked AAR res/ tree (in place) into what Debian's aapt (v1, Android 10) accepts:
#  1. <id name="x"/>            -> <item type="id" name="x"/>          (aapt2-only short form)
#  2. <macro name="m">v</macro>  -> removed, every @macro/m inlined as v (Material 1.7+ tokens, aapt2-only)
#  3. <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (aapt v1: "has already been defined")
#  4. duplicate <attr name="x"/> lines inside one <declare-styleable>  -> first kept (aapt2 tolerates them)
#  5. "@id/x" in layout/xml files -> "@+id/x"  (aapt v1 rejects forward references to ids declared later)
#  6. <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
#  7. <dimen name="x">4</dimen> (no unit) -> <item name="x" type="dimen" format="float">4</item>
use strict; use warnings; use File::Find;
my $res = shift or die "usage: aar-res-fix.pl RESDIR\n";
my @files; find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $res);
my %macro;
for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; }
}
for (1..5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; } }
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  my $o = $s;
  if ($f =~ m{/values[^/]*/}) {
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?}{}gs;
    $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*</dimen>}{<item name="$1" type="dimen" format="float">$2</item>}g;
    $s =~ s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{ $1 . dedupe($2) . $3 }gse;
  }
  $s =~ s{"\@id/}{"\@+id/}g unless $f =~ m{/values[^/]*/};
  $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f\n"}ge if %macro;
  if ($s ne $o) { open my $w, '>', $f or die; print $w $s; close $w; }
}
sub dedupe {
  my ($b) = @_; my %seen;
  $b =~ s{([ \t]*<attr\s[^>]*?name="([^"]+)"[^>]*?/>[ \t]*\n?)}{ $seen{$2}++ ? '' : $1 }ge;
  return $b;
}
