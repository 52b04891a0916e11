#!/usr/bin/env python3
"""The Android half of the build, run by Maven before compiling (with --r-only DIR: only R, into DIR).

- Takes classes.jar, res/ and the manifest out of each AAR that Maven copied to target/aar-files, and puts
  the classes into target/classes (a class that the tree holds too is then built from the tree).
- Brings the libraries' resources to what Debian's aapt (v1) reads: <id> tags as items, <macro>s expanded
  where they are used, no format on a redeclared android: attribute, ids that a layout names before it declares
  them declared where they are named, fraction dimens as items, styleables' android: attributes past API 29 as
  their own, and no resources but layouts for APIs past framework-res.apk's (29).
- Pins the numbers that the R.java files in the tree give (but attributes': aapt v1 wants attr first).
- Runs aapt over src/main/res and the libraries' res/ to make one R per package (the app's, each package in
  tools/r-packages.txt that the code imports, and each library's) and the resource APK.
- Writes the test_config.properties through which Robolectric finds the manifest and resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# android: attributes past API 29 that libraries' styleables name: an attribute of their own under the same R field
LATER_ATTRS = ['lStar']


def unpack(aar, out):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            # framework-res.apk is API 29's: resources for later APIs name attributes that it lacks; layouts don't
            # (Glance keeps most of its layouts only in layout-v33)
            version = re.match(r'res/[^/]*-v(\d+)', n)
            later = version and int(version.group(1)) > 29 and not n.startswith('res/layout')
            if n == 'classes.jar' or n == 'AndroidManifest.xml' or (n.startswith('res/') and not n.endswith('/') and not later):
                z.extract(n, out)


def add_classes(jars):
    """Puts the AARs' classes into target/classes once after each clean, and a new AAR's when it comes; the tree's
    own classes then overwrite them."""
    classes = os.path.join(T, 'classes')
    stamp = os.path.join(classes, '.aar-classes')
    if os.path.exists(stamp):
        jars = [j for j in jars if os.path.getmtime(j) > os.path.getmtime(stamp)]
        if not jars:
            return
    # the support library's copies of classes that androidx holds too come first, so that androidx's stand
    jars = sorted(jars, key=lambda j: 'package="android.support' not in
                  open(os.path.join(os.path.dirname(j), 'AndroidManifest.xml')).read())
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            # with each library's .kotlin_module, through which Kotlin finds its top-level functions
            z.extractall(classes, [n for n in z.namelist() if n.endswith('.kotlin_module') or
                                   (n.endswith('.class') and not n.startswith('META-INF/'))])
    open(stamp, 'w').close()


def fix_values(res):
    macros = {}
    files = glob.glob(os.path.join(res, 'values*', '*.xml'))
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="android:(%s)"' % '|'.join(LATER_ATTRS), r'<attr name="android_\1" format="float"', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        if '/layout' in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}


def defined(res_dirs):
    """(type, R field name) -> resource name, for every resource that the res dirs define."""
    out = {}
    for res in res_dirs:
        for d in os.listdir(res):
            kind = d.split('-')[0]
            for f in glob.glob(os.path.join(res, d, '*')):
                if kind == 'values':
                    text = open(f, encoding='utf-8').read()
                    for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                        if tag in VALUE_TAGS:
                            out[(VALUE_TAGS[tag], name.replace('.', '_'))] = name
                    for attrs in re.findall(r'<item\s([^>]*)>', text):
                        t, n = re.search(r'type="(\w+)"', attrs), re.search(r'name="([^"]+)"', attrs)
                        if t and n:
                            out[(t.group(1), n.group(1))] = n.group(1)
                else:
                    name = os.path.basename(f).split('.')[0]
                    out[('color' if kind == 'color' else 'drawable' if kind == 'mipmap' else kind, name)] = name
                    if f.endswith('.xml'):
                        for name in re.findall(r'"@\+id/(\w+)"', open(f, encoding='utf-8').read()):
                            out[('id', name)] = name
    return out


def pin_ids(res_dirs):
    """A res dir whose public.xml gives each resource that an R.java in the tree names, and that is defined,
    the number that R.java gives it. aapt v1 wants attr as its first type, so attributes keep aapt's numbers."""
    have = defined(res_dirs)
    pins = {}
    for r in glob.glob(os.path.join(ROOT, 'src/main/java/**/R.java'), recursive=True):
        kind = None
        for line in open(r, encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            kind = m.group(1) if m else kind
            # (a static {} block assigns its fields' numbers there)
            m = re.search(r'(?:\bint |^\s*)(\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            # (a number of attr's type, 0x..01...., would make another type come before attr)
            if m and kind not in ('attr', 'styleable') and (kind, m.group(1)) in have and \
                    (int(m.group(2), 0) >> 16) & 0xff != 1:
                pins[(kind, have[(kind, m.group(1))])] = int(m.group(2), 0)
    out = os.path.join(T, 'pinned-res')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        # an id that only a layout's @+id declares is declared here too, before aapt reads the public entry
        f.write('<resources>\n' + ''.join(f'  <item type="id" name="{n}"/>\n' for (k, n) in sorted(pins) if k == 'id') +
                ''.join(f'  <public type="{k}" name="{n}" id="0x{v:08x}"/>\n' for (k, n), v in sorted(pins.items())) +
                '</resources>\n')
    return out


def main():
    r_only = sys.argv[2] if sys.argv[1:2] == ['--r-only'] else None
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    res_dirs = [os.path.join(ROOT, 'src/main/res')]
    pkgs = [l.strip() for l in open(os.path.join(ROOT, 'tools/r-packages.txt')) if l.strip() and not l.startswith('#')]
    # a package whose R the tree holds keeps that R, with its numbers
    pkgs = [p for p in pkgs if not os.path.exists(os.path.join(ROOT, 'src/main/java', p.replace('.', '/'), 'R.java'))]
    for aar in sorted(glob.glob(os.path.join(T, 'aar-files', '*.aar'))):
        out = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
        stamp = os.path.join(out, '.done')
        if not r_only and (not os.path.exists(stamp) or os.path.getmtime(aar) > os.path.getmtime(stamp)):
            shutil.rmtree(out, ignore_errors=True)
            unpack(aar, out)
            if os.path.isdir(os.path.join(out, 'res')):
                fix_values(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            pkgs.append(re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1))
            # the support library's resources are androidx's under the same names, with other attribute formats:
            # its R is made from androidx's
            if not pkgs[-1].startswith('android.support'):
                res_dirs.append(os.path.join(out, 'res'))
    if not r_only:
        add_classes(sorted(glob.glob(os.path.join(T, 'aar', '*', 'classes.jar'))))
    r_dir = r_only or os.path.join(T, 'generated-sources/r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', r_dir, '--extra-packages', ':'.join(pkgs)]
    if not r_only:
        cmd += ['-F', os.path.join(T, 'resources.ap_')]
    for d in res_dirs + [pin_ids(res_dirs)]:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    if subprocess.run(cmd).returncode:
        raise SystemExit('aapt failed')
    # ButterKnife's R2 is the R of a package whose sources import it, under that name
    r2 = subprocess.run(['grep', '-rhoE', r'^import [a-z0-9_.]+\.R2;', os.path.join(ROOT, 'src/main/java')],
                        capture_output=True, text=True).stdout
    for p in sorted(set(re.findall(r'import ([a-z0-9_.]+)\.R2;', r2))):
        r = os.path.join(r_dir, p.replace('.', '/'), 'R.java')
        with open(r[:-6] + 'R2.java', 'w') as f:
            f.write(open(r).read().replace('public final class R {', 'public final class R2 {', 1))
    if r_only:
        return
    conf = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_merged_assets={ROOT}/src/main/assets\n'
                f'android_resource_apk={T}/resources.ap_\n'
                f'android_custom_package=com.solrotix.fantasy.lm\n')


if __name__ == '__main__':
    main()
