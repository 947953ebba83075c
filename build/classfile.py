"""A class file's constant pool, as the build's class-file tools (jetify.py, register-routes.py)
read and write it. Each entry is kept as (tag, bytes after the tag); a long or double entry is
followed by None for the slot it takes up."""

SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def read_pool(data):
    """The entries of the pool (index 0 unused) and the offset where the class goes on after it."""
    count = int.from_bytes(data[8:10], "big")
    entries = [None]
    offset = 10
    while len(entries) < count:
        tag = data[offset]
        size = 2 + int.from_bytes(data[offset + 1:offset + 3], "big") if tag == 1 else SIZES[tag]
        entries.append((tag, data[offset + 1:offset + 1 + size]))
        offset += 1 + size
        if tag in (5, 6):
            entries.append(None)
    return entries, offset


def write_pool(data, entries, rest_offset, rest=None):
    """The class file with this pool in place of its own; rest is what follows the pool."""
    pool = b"".join(bytes([tag]) + body for tag, body in filter(None, entries[1:]))
    return data[:8] + len(entries).to_bytes(2, "big") + pool + (data[rest_offset:] if rest is None else rest)


def utf8(entries, index):
    """The bytes of a Utf8 entry (modified UTF-8, kept as bytes: the names rewritten are ASCII)."""
    return entries[index][1][2:]


def utf8_entry(raw):
    return (1, len(raw).to_bytes(2, "big") + raw)
