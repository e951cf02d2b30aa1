#!/usr/bin/env python3
"""Recomputes excluded-sources.txt: starts from the files marked '# keep out' in its header
comments (library internals nothing calls), runs `mvn -o clean compile` (no stale classes) and leaves out every file the
compilers report, until the build passes.  Usage: python3 scripts/exclusions.py [--from-current]"""
import subprocess, re, os, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EX = os.path.join(ROOT, 'excluded-sources.txt')
HEADER = [l.rstrip('\n') for l in open(EX) if l.startswith('#')]
KEEP = [l.split('# keep out:', 1)[1].strip() for l in HEADER if '# keep out:' in l]


def srcpath(rel):
    for base in ('src/main/java/', 'stubs/'):
        if os.path.exists(os.path.join(ROOT, base + rel)):
            return base + rel
    return None


def cls2file(fqn):
    parts = fqn.split('.')
    for i in range(len(parts), 0, -1):
        for ext in ('.java', '.kt'):
            p = srcpath('/'.join(parts[:i]) + ext)
            if p:
                return p
    return None


def keep_out():
    out = set()
    for prefix in KEEP:
        for dp, _, fn in os.walk(os.path.join(ROOT, prefix)):
            out.update(os.path.relpath(os.path.join(dp, f), ROOT) for f in fn)
    return out


def save(ex):
    open(EX, 'w').write('\n'.join(HEADER + sorted(ex)) + '\n')


ex = keep_out()
if '--from-current' in sys.argv:
    ex |= {l.strip() for l in open(EX) if l.strip() and not l.startswith('#')}
save(ex)
rnd = 0
while True:
    rnd += 1
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'clean', 'compile'], cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(ROOT, 'target', 'exclusions-last.log'), 'w').write(out)
    open('/tmp/exclusions-%s-round-%d.log' % (os.path.basename(ROOT), rnd), 'w').write(out)
    if r.returncode == 0:
        print('build passes after', rnd, 'rounds;', len(ex), 'files left out')
        break
    bad = {p for p in (srcpath(m) for m in re.findall(r'target/sources/(\S+?\.(?:java|kt))', out)) if p}
    bad |= {p for p in (cls2file(m) for m in re.findall(r'class ([\w.$]+), unresolved supertypes', out)) if p}
    new = bad - ex
    print('round', rnd, ':', len(new), 'more left out', flush=True)
    if not new:
        sys.exit('no file to blame; see target/exclusions-last.log')
    ex |= new
    save(ex)
