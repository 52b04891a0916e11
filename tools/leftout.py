#!/usr/bin/env python3
"""Keeps left-out.txt: the first commit's source files that don't compile yet, which the build leaves out.

  python3 tools/leftout.py          recompute the list from scratch: compile everything, move the files that
                                    fail into the list (with the files that import what they declare), repeat
                                    until the rest compiles
  python3 tools/leftout.py --keep   the same, starting from the current list (to check it after a change)

It compiles with the build itself (mvn compile), Kotlin first, then Java.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'left-out.txt')
BUILD_SRC = os.path.join(ROOT, 'target', 'build-src') + '/'
KT_ERROR = re.compile(r'^\[ERROR\] file://(\S+?\.kt):')
JAVA_ERROR = re.compile(r'^\[ERROR\] (/\S+?\.java):\[\d+')
DECL = re.compile(r'^(?:(?:public|internal|private|protected|abstract|open|final|sealed|data|enum|annotation|inline|value|fun|const|inner|expect|actual|static|@\w+(?:\([^)]*\))?)\s+)*(?:class|interface|object|typealias|fun|val|var|enum|@interface)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', re.M)


def sources():
    out = []
    for top in ('src/main/java', 'stubs'):
        for d, _, fs in os.walk(os.path.join(ROOT, top)):
            if 'mediax-native-engine' in d:  # Robolectric shadows, built with the tests
                continue
            out += [os.path.relpath(os.path.join(d, f), ROOT) for f in fs if f.endswith(('.kt', '.java'))]
    return sorted(out)


def declared(files):
    """FQN -> files declaring it, and file -> imported FQNs."""
    decl, imports = {}, {}
    for f in files:
        text = open(os.path.join(ROOT, f), encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.`]+)', text, re.M)
        pkg = m.group(1).replace('`', '') + '.' if m else ''
        for name in set(DECL.findall(text)) | {os.path.basename(f).rsplit('.', 1)[0]}:
            decl.setdefault(pkg + name, set()).add(f)
        imports[f] = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.`]+?)(?:\.\*)?\s*;?\s*(?:as\s+\w+)?\s*$', text, re.M))
    return decl, imports


def close(out, decl, imports):
    """Adds to `out` the files that import a name that only left-out files declare."""
    while True:
        gone = {n for n, fs in decl.items() if fs <= out}
        more = {f for f, imps in imports.items() if f not in out and any(
            i.replace('`', '') in gone or i.replace('`', '').rsplit('.', 1)[0] in gone for i in imps)}
        if not more:
            return
        out |= more


def compile_round():
    # classes of files that are now left out must not stay behind for their dependents to compile against
    shutil.rmtree(os.path.join(ROOT, 'target', 'classes'), ignore_errors=True)
    p = subprocess.run(['mvn', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
    failed = set()
    for line in p.stdout.splitlines():
        m = KT_ERROR.match(line) or JAVA_ERROR.match(line)
        if m and m.group(1).startswith(BUILD_SRC):
            failed.add(m.group(1)[len(BUILD_SRC):])
    if p.returncode and not failed:
        sys.stdout.write(p.stdout[-5000:])
        raise SystemExit('the build failed for another reason')
    return failed


def main():
    files = sources()
    decl, imports = declared(files)
    out = set()
    if '--keep' in sys.argv and os.path.exists(LIST):
        out = {l.strip() for l in open(LIST) if l.strip()} & set(files)
    close(out, decl, imports)
    n = 0
    while True:
        open(LIST, 'w').write(''.join(f + '\n' for f in sorted(out)))
        n += 1
        failed = compile_round()
        print(f'round {n}: {len(failed)} files failed, {len(out)} left out before', flush=True)
        if not failed:
            break
        out |= failed
        close(out, decl, imports)
    print(f'{len(out)} of {len(files)} files left out')


if __name__ == '__main__':
    main()
