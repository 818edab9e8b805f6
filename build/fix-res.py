#!/usr/bin/env python3
"""Drops the folders for API 30 and up, which name framework resources that API 29 lacks, and rewrites a library's res/ folder into what Debian's aapt (API 29) reads: drops android:lStar, writes
<id name="x"/> as <item type="id" name="x"/>, lets a layout name an id before the line that makes it
(@id -> @+id), gives an android: attribute no format of its own, writes a
percent dimen as a fraction item, and keeps one of each attribute that a declare-styleable names twice."""
import os, re, shutil, sys

for d in os.listdir(sys.argv[1]):
    if re.search(r'-v(3\d)$', d):
        shutil.rmtree(os.path.join(sys.argv[1], d))

for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if not n.endswith('.xml'):
            continue
        p = os.path.join(root, n)
        s = open(p, encoding='utf-8').read()
        t = '\n'.join(l for l in s.split('\n') if 'android:lStar' not in l)
        t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        if os.path.basename(root).startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        def dedupe(m):
            seen = set()
            def one(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
        t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
