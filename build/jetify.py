#!/usr/bin/env python3
"""Points the support-library names in the given unpacked classes at their androidx classes, as
Android's jetifier does for an old AAR (material-calendarview 1.4.3 is built on android.support).
Usage: jetify.py <classes dir> <class path prefix>..."""
import os, struct, sys

MAP = [(b'android/support/v4/view/', b'androidx/viewpager/widget/'),
       (b'android/support/v4/util/', b'androidx/collection/'),
       (b'android/support/annotation/', b'androidx/annotation/')]
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def remap(data):
    """Rewrites the UTF-8 entries of the constant pool; nothing else refers to their offsets."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, k = 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in MAP:
                s = s.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + SIZES[tag]]
            i += SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


root = sys.argv[1]
for prefix in sys.argv[2:]:
    for d, _, files in os.walk(os.path.join(root, prefix)):
        for f in files:
            if f.endswith('.class'):
                path = os.path.join(d, f)
                with open(path, 'rb') as fh:
                    data = remap(fh.read())
                rel = os.path.relpath(path, root).encode()
                for old, new in MAP:
                    rel = rel.replace(old, new)
                os.remove(path)
                os.makedirs(os.path.dirname(os.path.join(root, rel.decode())), exist_ok=True)
                with open(os.path.join(root, rel.decode()), 'wb') as fh:
                    fh.write(data)
    for d, _, _ in sorted(os.walk(os.path.join(root, prefix)), reverse=True):
        if not os.listdir(d):
            os.rmdir(d)
