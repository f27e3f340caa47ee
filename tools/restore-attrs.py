#!/usr/bin/env python3
"""fix-aar-res.py drops android: attrs that API 29's framework lacks from the AARs' styleables; their code still reads
them at run time (SDK 35 has them). Puts each back into the generated R classes: the attr id into the styleable array,
in order, and its index field, with the other indices moved on.  usage: restore-attrs.py R_DIR"""
import os, re, sys

DROPPED = [('ColorStateListItem', 'lStar', 0x01010647)]

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        t = open(p).read()
        for styleable, attr, rid in DROPPED:
            m = re.search(r'(public static final int\[\] %s = \{\s*)([^}]*?)(\s*\};)' % styleable, t)
            if not m or '_android_%s ' % attr in t:
                continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            pos = sum(1 for i in ids if i < rid)
            ids.insert(pos, rid)
            t = t[:m.start(2)] + ', '.join('0x%08x' % i for i in ids) + t[m.end(2):]
            t = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable,
                       lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', t)
            t = t.replace(m.group(1), 'public static final int %s_android_%s = %d;\n        ' % (styleable, attr, pos)
                          + m.group(1), 1)
        open(p, 'w').write(t)
