#!/usr/bin/env python3
"""Points the class files under a folder from the support library's Fragment at AndroidX's, as the
Android build's jetifier does for annotation processors. A class file's constant pool holds each
string as tag 1, a two-byte length and the bytes; no offset points into the pool, so an entry may
change its length."""
import os
import sys

RENAMES = {
    b"android.support.v4.app.Fragment": b"androidx.fragment.app.Fragment",
    b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
}


def entry(text):
    return b"\x01" + len(text).to_bytes(2, "big") + text


for folder, _, names in os.walk(sys.argv[1]):
    for name in names:
        if not name.endswith(".class"):
            continue
        path = os.path.join(folder, name)
        with open(path, "rb") as f:
            data = f.read()
        changed = data
        for old, new in RENAMES.items():
            changed = changed.replace(entry(old), entry(new))
        if changed != data:
            with open(path, "wb") as f:
                f.write(changed)
            print("jetified", os.path.relpath(path, sys.argv[1]))
