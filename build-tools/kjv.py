"""Turns diatheke's plain-text Bible (KJV, WEB) into "book<TAB>chapter<TAB>verse<TAB>text" lines, book numbered from 1."""
import re, sys

names, out = [], []
for line in sys.stdin:
    text = re.sub(r"<[^>]*>|\\nd ", "", line).strip()
    m = re.search(r"((?:I+ )?[A-Z][A-Za-z]*(?: (?:of )?[A-Z][A-Za-z]*)*) (\d+):(\d+): ?(.*)$", text)
    if not m:
        continue
    book, chapter, verse, body = m.groups()
    if not names or names[-1] != book:
        names.append(book)
    out.append(f"{len(names)}\t{book}\t{chapter}\t{verse}\t{' '.join(body.replace('¶', '').split())}")
if not out:
    sys.exit("kjv.py: no verses in the input")
sys.stdout.write("\n".join(out) + "\n")
