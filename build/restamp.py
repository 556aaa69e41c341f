#!/usr/bin/env python3
"""Re-stamps the app's resource package id 0x7f, which Debian's aapt always writes, as 0x24, the id
that the code's literal resource ids carry; then writes R2 (ButterKnife's copy of R) from R.
Usage: restamp.py RESOURCES_APK R_SOURCE_DIR"""
import os, re, struct, sys, zipfile

OLD, NEW = 0x7f, 0x24
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def fix_id(buf, pos):
    value = struct.unpack_from("<I", buf, pos)[0]
    if value >> 24 == OLD:
        struct.pack_into("<I", buf, pos, (NEW << 24) | (value & 0xFFFFFF))


def fix_value(buf, pos):  # a Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[pos + 3] in REF_TYPES:
        fix_id(buf, pos + 4)


def fix_type_chunk(buf, start):
    header_size, = struct.unpack_from("<H", buf, start + 2)
    count, entries_start = struct.unpack_from("<II", buf, start + 12)
    for i in range(count):
        offset, = struct.unpack_from("<I", buf, start + header_size + 4 * i)
        if offset == 0xFFFFFFFF:
            continue
        entry = start + entries_start + offset
        size, flags = struct.unpack_from("<HH", buf, entry)
        if flags & 0x0001:  # a bag: parent, count, then (name, value) pairs
            fix_id(buf, entry + 8)
            pairs, = struct.unpack_from("<I", buf, entry + 12)
            for j in range(pairs):
                fix_id(buf, entry + size + 12 * j)
                fix_value(buf, entry + size + 12 * j + 4)
        else:
            fix_value(buf, entry + size)


def fix_arsc(buf):
    header_size, = struct.unpack_from("<H", buf, 2)
    pos = header_size
    while pos < len(buf):
        kind, chunk_header, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0200:  # a package
            if struct.unpack_from("<I", buf, pos + 8)[0] == OLD:
                struct.pack_into("<I", buf, pos + 8, NEW)
            inner = pos + chunk_header
            while inner < pos + size:
                inner_kind, _, inner_size = struct.unpack_from("<HHI", buf, inner)
                if inner_kind == 0x0201:
                    fix_type_chunk(buf, inner)
                inner += inner_size
        pos += size


def fix_xml(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, header_size, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0180:  # resource map
            for p in range(pos + header_size, pos + size, 4):
                fix_id(buf, p)
        elif kind == 0x0102:  # start element
            ext = pos + header_size
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                fix_value(buf, ext + attr_start + i * attr_size + 12)
        elif kind == 0x0104:  # text
            fix_value(buf, pos + header_size + 4)
        pos += size


def fix_apk(path):
    with zipfile.ZipFile(path) as src:
        items = [(info, src.read(info.filename)) for info in src.infolist()]
    with zipfile.ZipFile(path + ".tmp", "w") as out:
        for info, data in items:
            buf = bytearray(data)
            if info.filename == "resources.arsc":
                fix_arsc(buf)
            elif info.filename.endswith(".xml") and buf[:4] == b"\x03\x00\x08\x00":
                fix_xml(buf)
            out.writestr(info, bytes(buf))
    os.replace(path + ".tmp", path)


def fix_sources(root):
    for folder, _, files in os.walk(root):
        for name in files:
            if name == "R.java":
                path = os.path.join(folder, name)
                with open(path, encoding="utf-8") as f:
                    text = re.sub(r"0x%02x([0-9a-f]{6})" % OLD, r"0x%02x\1" % NEW, f.read())
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)
                if folder.endswith(os.path.join("com", "app", "shanghai", "metro")):
                    with open(os.path.join(folder, "R2.java"), "w", encoding="utf-8") as f:
                        f.write(text.replace("public final class R {", "public final class R2 {"))


if __name__ == "__main__":
    fix_apk(sys.argv[1])
    fix_sources(sys.argv[2])
