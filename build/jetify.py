#!/usr/bin/env python3
"""Points the class files under a folder from the support library at AndroidX, as the Android
build's jetifier does for the libraries and annotation processors that still name it: every name of
a class below (in class references, descriptors and strings, with slashes or dots) is rewritten."""
import os
import sys

from classfile import read_pool, utf8, utf8_entry, write_pool

RENAMES = {
    b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
    b"android/support/v4/app/ActivityCompat": b"androidx/core/app/ActivityCompat",
    b"android/support/v4/app/ActivityOptionsCompat": b"androidx/core/app/ActivityOptionsCompat",
    b"android/support/annotation/": b"androidx/annotation/",
}
RENAMES.update({old.replace(b"/", b"."): new.replace(b"/", b".") for old, new in RENAMES.items()})

for folder, _, names in os.walk(sys.argv[1]):
    for name in names:
        if not name.endswith(".class"):
            continue
        path = os.path.join(folder, name)
        with open(path, "rb") as f:
            data = f.read()
        entries, end = read_pool(data)
        changed = False
        for index, entry in enumerate(entries):
            if entry is None or entry[0] != 1:
                continue
            text = new_text = utf8(entries, index)
            for old, new in RENAMES.items():
                new_text = new_text.replace(old, new)
            if new_text != text:
                entries[index] = utf8_entry(new_text)
                changed = True
        if changed:
            with open(path, "wb") as f:
                f.write(write_pool(data, entries, end))
            print("jetified", os.path.relpath(path, sys.argv[1]))
