#!/usr/bin/env python3
"""Writes res/values/public.xml: every resource that the build defines (the app's res/ or an AAR's) and that
the recorded R (src/main/java/com/norvator/mint/R.java, kept out of the build) names keeps the id given there.
Two types can't keep them: Debian's aapt (v1) needs attr to be the package's first type (0x01), where R.java
records anim; so attr and anim take the ids that aapt gives (no code holds their numbers; styleables follow).
Usage: public-xml.py R.java OUT.xml RESDIR [RESDIR ...]"""
import os, re, sys

def recorded_ids(path):
    ids, kind = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        if kind in (None, 'styleable', 'attr', 'anim') or 'int[]' in line:
            continue
        for name, value in re.findall(r'(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', line):
            ids[(kind, name)] = int(value, 0)
    return ids

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'fraction': 'fraction', 'drawable': 'drawable'}

def defined(resdirs):
    found = set()
    for res in resdirs:
        for sub in sorted(os.listdir(res)):
            kind = sub.split('-')[0]
            folder = os.path.join(res, sub)
            if not os.path.isdir(folder):
                continue
            for f in os.listdir(folder):
                if kind != 'values':
                    found.add((kind, f.split('.')[0]))
                    continue
                text = open(os.path.join(folder, f), encoding='utf-8', errors='replace').read()
                for tag, name in re.findall(r'<([\w-]+)\s[^>]*?\bname="([^"]+)"', text):
                    if tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[tag], name))
                    elif tag == 'attr' and not name.startswith('android:'):
                        found.add(('attr', name))
                for attrs in re.findall(r'<item\s([^>]*)>', text):
                    t, n = re.search(r'type="([^"]+)"', attrs), re.search(r'name="([^"]+)"', attrs)
                    if t and n:
                        found.add((t.group(1), n.group(1)))
    return found

def main(rjava, out, *resdirs):
    ids = recorded_ids(rjava)
    rows = sorted({(kind, name, ids[(kind, name.replace('.', '_'))]) for kind, name in defined(resdirs)
                   if (kind, name.replace('.', '_')) in ids}, key=lambda r: r[2])
    text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public-xml.py at each build: the ids that R.java records. -->\n<resources>\n'
    text += ''.join(f'    <public type="{k}" name="{n}" id="0x{i:08x}" />\n' for k, n, i in rows) + '</resources>\n'
    if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
        tmp = out + ".%d.tmp" % os.getpid()
        open(tmp, "w", encoding="utf-8").write(text)
        os.replace(tmp, out)

main(*sys.argv[1:])
