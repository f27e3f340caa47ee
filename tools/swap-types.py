#!/usr/bin/env python3
"""aapt1 insists that attr is the package's first type (0x7f01), while the committed R classes have anim at 0x7f01 and
attr at 0x7f03. aapt.sh builds with those two type ids swapped in public.xml; this swaps them back in the packaged
resource table, in every compiled XML file of the apk and in the generated R.java files.
usage: swap-types.py RES_APK R_DIR"""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x03
REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        return (v & 0xff00ffff) | ((B if (v >> 16) & 0xff == A else A) << 16)
    return v


def fix_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def fix_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        fix_u32(buf, off + 4)


def fix_xml(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        typ, hsz, size = struct.unpack_from('<HHI', buf, pos)
        if typ == 0x0180:  # resource map
            for o in range(pos + hsz, pos + size, 4):
                fix_u32(buf, o)
        elif typ == 0x0102:  # start element
            ext = pos + hsz
            start, asize, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + i * asize + 12)
        elif typ == 0x0104:  # cdata
            fix_value(buf, pos + hsz + 4)
        pos += size


def fix_package(buf, pkg):
    hsz, size = struct.unpack_from('<HI', buf, pkg + 2)
    type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
    offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
    o_a, o_b = offsets + 4 * (A - 1), offsets + 4 * (B - 1)
    va, vb = buf[o_a:o_a + 4], buf[o_b:o_b + 4]
    buf[o_a:o_a + 4], buf[o_b:o_b + 4] = vb, va
    pos = pkg + hsz
    while pos < pkg + size:
        typ, chsz, csize = struct.unpack_from('<HHI', buf, pos)
        if typ in (0x0201, 0x0202) and buf[pos + 8] in (A, B):
            buf[pos + 8] = B if buf[pos + 8] == A else A
        if typ == 0x0201:
            count, entries = struct.unpack_from('<II', buf, pos + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', buf, pos + chsz + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = pos + entries + eo
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 0x0001:
                    fix_u32(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    for m in range(n):
                        fix_u32(buf, e + esize + 12 * m)
                        fix_value(buf, e + esize + 12 * m + 4)
                else:
                    fix_value(buf, e + esize)
        pos += csize


def fix_table(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        typ, hsz, size = struct.unpack_from('<HHI', buf, pos)
        if typ == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
            fix_package(buf, pos)
        pos += size


def main(apk, rdir):
    with zipfile.ZipFile(apk) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(apk + '.tmp', 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                buf = bytearray(data); fix_table(buf); data = bytes(buf)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                buf = bytearray(data); fix_xml(buf); data = bytes(buf)
            out.writestr(info, data)
    os.replace(apk + '.tmp', apk)
    sw = {'0x7f%02x' % A: '0x7f%02x' % B, '0x7f%02x' % B: '0x7f%02x' % A}
    for root, _, files in os.walk(rdir):
        for f in files:
            p = os.path.join(root, f)
            t = open(p).read()
            open(p, 'w').write(re.sub(r'0x7f0[13]', lambda m: sw[m.group(0)], t))


main(*sys.argv[1:])
