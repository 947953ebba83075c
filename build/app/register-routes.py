#!/usr/bin/env python3
"""Does what ARouter's register plugin does in an Android build: writes LogisticsCenter again with a
call register("<table>") in loadRouterMap for every route root, provider and interceptor table that
the app (kapt) and arouter-api hold, so that ARouter.init loads them without scanning dex files.

Usage: register-routes.py <app classes> <library classes>; the rewritten LogisticsCenter goes into the
app's classes, ahead of the library's on every class path, as the plugin's goes into the APK."""
import os
import sys

sys.path.insert(0, os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
from classfile import read_pool, utf8, utf8_entry, write_pool  # noqa: E402

ROUTES = "com/alibaba/android/arouter/routes"
CENTER = "com/alibaba/android/arouter/core/LogisticsCenter.class"
TABLES = ("ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$")

app, library = sys.argv[1], sys.argv[2]
tables = sorted(
    (ROUTES + "/" + name[:-len(".class")]).replace("/", ".")
    for folder in (app, library)
    if os.path.isdir(os.path.join(folder, ROUTES))
    for name in os.listdir(os.path.join(folder, ROUTES))
    if name.startswith(TABLES) and name.endswith(".class"))

with open(os.path.join(library, CENTER), "rb") as f:
    data = f.read()
entries, end = read_pool(data)


def add(entry):
    entries.append(entry)
    return len(entries) - 1


def u2(value):
    return value.to_bytes(2, "big")


this_class = int.from_bytes(data[end + 2:end + 4], "big")
register = add((10, u2(this_class) + u2(add((12, u2(add(utf8_entry(b"register")))
                                                  + u2(add(utf8_entry(b"(Ljava/lang/String;)V"))))))))
calls = b"".join(b"\x13" + u2(add((8, u2(add(utf8_entry(table.encode())))))) + b"\xb8" + u2(register)
                 for table in tables)

# access, this, super, interfaces, fields, methods: find loadRouterMap's Code and put the calls
# before its closing return (its body is "registerByPlugin = false; return", with no branches).
rest = bytearray(data[end:])
offset = 6
offset += 2 + 2 * int.from_bytes(rest[offset:offset + 2], "big")


def skip_members(offset):
    count = int.from_bytes(rest[offset:offset + 2], "big")
    offset += 2
    members = []
    for _ in range(count):
        name = utf8(entries, int.from_bytes(rest[offset + 2:offset + 4], "big"))
        attributes = int.from_bytes(rest[offset + 6:offset + 8], "big")
        start = offset
        offset += 8
        for _ in range(attributes):
            offset += 6 + int.from_bytes(rest[offset + 2:offset + 6], "big")
        members.append((name, start))
    return offset, members


offset, _ = skip_members(offset)
_, methods = skip_members(offset)
method = dict(methods)[b"loadRouterMap"]
attribute = method + 8
while utf8(entries, int.from_bytes(rest[attribute:attribute + 2], "big")) != b"Code":
    attribute += 6 + int.from_bytes(rest[attribute + 2:attribute + 6], "big")
length = int.from_bytes(rest[attribute + 2:attribute + 6], "big")
code_length = int.from_bytes(rest[attribute + 10:attribute + 14], "big")
code_end = attribute + 14 + code_length
if rest[code_end - 1] != 0xb1:
    sys.exit("loadRouterMap does not end in a return")
rest[code_end - 1:code_end - 1] = calls
rest[attribute + 2:attribute + 6] = (length + len(calls)).to_bytes(4, "big")
rest[attribute + 10:attribute + 14] = (code_length + len(calls)).to_bytes(4, "big")

out = os.path.join(app, CENTER)
os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, "wb") as f:
    f.write(write_pool(data, entries, end, bytes(rest)))
print("registered in LogisticsCenter.loadRouterMap:", *tables, sep="\n  ")
