#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: their classes (classes.jar and libs/*.jar) into the class output,
their res/ beside each AAR, for aapt. Usage: aars.py AAR_DIR CLASSES_DIR"""
import io, os, sys, zipfile

aar_dir, classes = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    folder = os.path.join(aar_dir, name[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/")])
            elif entry.startswith("res/"):
                aar.extract(entry, folder)
