#!/usr/bin/env python3
"""Compiles a few source files fast, against the last full build's classes, to see whether they compile.

  python3 tools/trycompile.py [--base DIR] [--out DIR] FILE...

FILE: .kt and .java paths (or folders). R is made anew from src/main/res into the output folder, Kotlin is
compiled first, then Java, as the build does; the errors are printed as the compilers give them.
--base: the classes of the last full build (default target/classes); --out: where this puts its classes.
Runs no Maven, so several can run beside a build.
"""
import argparse, fcntl, glob, os, shutil, subprocess, sys, tempfile, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.2.21'
COMPILER = ['org/jetbrains/kotlin/kotlin-compiler-embeddable', 'org/jetbrains/kotlin/kotlin-stdlib',
            'org/jetbrains/kotlin/kotlin-script-runtime', 'org/jetbrains/kotlin/kotlin-reflect',
            'org/jetbrains/kotlin/kotlin-daemon-embeddable']
SLOTS = 3
PLUGINS = ['kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler',
           'kotlin-serialization-compiler-plugin-embeddable']


def jar(path, version):
    return glob.glob(f'{M2}/{path}/{version}/*-{version}.jar')[0]


def classpath():
    cp = os.path.join(ROOT, 'target', 'classpath.txt')
    if not os.path.exists(cp):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', f'-Dmdep.outputFile={cp}'], cwd=ROOT, check=True)
    return open(cp).read().strip()


def slot():
    """Waits for one of SLOTS machine-wide places, so that compiles side by side stay within memory."""
    while True:
        for i in range(SLOTS):
            f = open(f'/tmp/trycompile.{i}.lock', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--base', default=os.path.join(ROOT, 'target', 'classes'))
    ap.add_argument('--out')
    ap.add_argument('files', nargs='+')
    a = ap.parse_args()
    out = a.out or tempfile.mkdtemp(prefix='trycompile-')
    files = []
    for f in a.files:
        if os.path.isdir(f):
            files += [os.path.join(d, n) for d, _, ns in os.walk(f) for n in ns if n.endswith(('.kt', '.java'))]
        else:
            files.append(f)
    r = os.path.join(out, 'r')
    subprocess.run([sys.executable, os.path.join(ROOT, 'tools', 'android.py'), '--r-only', r], check=True)
    rfiles = [os.path.join(d, n) for d, _, ns in os.walk(r) for n in ns if n.endswith('.java')]
    classes = os.path.join(out, 'classes')
    shutil.rmtree(classes, ignore_errors=True)  # a class from an earlier run must not stand in for a missing one
    os.makedirs(classes)
    cp = f'{classes}:{a.base}:{classpath()}'
    compiler = ':'.join([jar(COMPILER[0], KOTLIN)] + [jar(p, KOTLIN) for p in COMPILER[1:]] +
                        [jar('org/jetbrains/intellij/deps/trove4j', '1.0.20200330'),
                         jar('org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm', '1.8.0'),
                         jar('org/jetbrains/annotations', '13.0')])
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')] + rfiles
    rc = 0
    lock = slot()
    if kt:
        cmd = ['java', '-Xmx4g', '-Xss8m', '-cp', compiler, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
               '-d', classes, '-cp', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
               '-Xsuppress-version-warnings', '-module-name', 'fantasy', f'-Xfriend-paths={a.base}',
               '-Xnullability-annotations=@android.annotation:warn']
        cmd += [f'-Xplugin={jar("org/jetbrains/kotlin/" + p, KOTLIN)}' for p in PLUGINS]
        rc = subprocess.run(cmd + kt + java).returncode
    if rc == 0 and java:
        rc = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                             '-encoding', 'UTF-8', '-d', classes, '-cp', cp] + java).returncode
    print(f'classes in {classes}; ' + ('compiled' if rc == 0 else 'FAILED'))
    sys.exit(rc)


if __name__ == '__main__':
    main()
