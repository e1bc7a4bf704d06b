#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (pom.xml, exec-maven-plugin).

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) into
   target/classes, so that compile, tests and the start see them; its res/ into target/aar-res,
   rewritten into forms Debian's old aapt reads.
2. Runs aapt over src/main/res and the AARs' res: target/resources.ap_ for Robolectric and
   R.java for the app (com.galrato.ezoom). Every own package that imports its R gets an R that
   extends the app's; every AAR package gets its own R with the names its R.txt lists.
3. Copies src/main/java, minus the files named in build/not-yet-compiled.txt, to target/src-main.
4. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
5. Builds the stand-in native libraries of stubs/native with gcc into target/native (java.library.path).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AARS, AAR_DIR, AAR_RES = (os.path.join(T, d) for d in ('aars', 'aar', 'aar-res'))
CLASSES = os.path.join(T, 'classes')
# the AARs' classes are unpacked here once, then linked into a fresh target/classes at every build,
# so that no class compiled by an earlier build (of a file since listed or deleted) is left there
AAR_CLASSES = os.path.join(T, 'aar-classes')
R_SRC = os.path.join(T, 'generated-sources', 'r')
MAIN_SRC = os.path.join(T, 'src-main')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUB_LIBS = os.path.join(ROOT, 'stubs', 'libs')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.galrato.ezoom'
EXCLUDED = os.path.join(ROOT, 'build', 'not-yet-compiled.txt')
# own R packages imported by the sources; each gets an R extending the app's
OWN_R = re.compile(r'^\s*import\s+([\w.]+)\.R;?\s*$', re.M)
# framework attributes newer than aapt's API 29 framework, with their ids from API 31+
NEWER_ATTRS = {'lStar': 0x01010647}
# AGP's jetifier, for the few libraries still compiled against the support library
JETIFY = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/util/ArrayMap': 'androidx/collection/ArrayMap',
    'android/support/v4/util/LongSparseArray': 'androidx/collection/LongSparseArray',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
JETIFY_RE = re.compile(r'android([/.])support\1(?:annotation\1\w+|[\w/.]+?)(?=[;$<>)\[]|$|[^\w/.])')
# jars outside the AARs that also need it: their rewritten classes go to target/classes, ahead of the jar
JETIFY_JARS = []
# stand-in .so files: the library name System.loadLibrary asks for -> its source in stubs/native
NATIVE_LIBS = {'marsxlog': 'marsxlog.c', 'c++_shared': 'marsxlog.c',
               'quariria-security-engine': 'quariria-security-engine.c'}
LOCALE = re.compile(r'^([a-z]{2,3}|r[A-Z]{2}|b\+.*)$')


def unpack_aars():
    # unpack them all again when target/aar-classes was emptied
    marker = os.path.join(AAR_CLASSES, '.aars')
    emptied = not os.path.exists(marker)
    os.makedirs(AAR_CLASSES, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(AARS)):
        if not name.endswith('.aar'):
            continue
        src = os.path.join(AARS, name)
        out = os.path.join(AAR_DIR, name[:-4])
        stamp = os.path.join(out, '.stamp')
        sig = '%d %d' % (os.path.getsize(src), os.path.getmtime(src))
        if emptied or not (os.path.exists(stamp) and open(stamp).read() == sig):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    extract_classes(jar)
            rewrite_res(out, name[:-4])
            open(stamp, 'w').write(sig)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.isdir(os.path.join(AAR_RES, name[:-4])) or (os.path.exists(rtxt) and os.path.getsize(rtxt)):
            pkg = re.search(r'package="([\w.]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
            libs.append((name[:-4], pkg, rtxt))
    open(marker, 'w').write('')
    return libs


def extract_classes(jar, only_jetified=False):
    with zipfile.ZipFile(jar) as z:
        for m in z.namelist():
            # .kotlin_module: Kotlin finds a library's top-level functions (core-ktx's View.isVisible) by it;
            # one written by a Kotlin newer than 2.0 is one that this Kotlin 1.9 refuses
            if m.startswith('META-INF/') and m.endswith('.kotlin_module') and not only_jetified:
                data = z.read(m)
                if data[4:12] <= bytes([0, 0, 0, 2, 0, 0, 0, 0]):
                    path = os.path.join(AAR_CLASSES, m)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    open(path, 'wb').write(data)
            elif m.endswith('.class') and not m.endswith('module-info.class'):
                data = z.read(m)
                new = jetify(data) if b'android/support/' in data or b'android.support.' in data else data
                if only_jetified and new is data:
                    continue
                path = os.path.join(AAR_CLASSES, m)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                open(path, 'wb').write(new)


def jetify(data):
    """Rewrites support-library class names in a class file's constant pool (JETIFY)."""
    def name(m):
        slash = m.group(0).replace('.', '/')
        for k, v in JETIFY.items():
            if slash == k or (k.endswith('/') and slash.startswith(k)):
                out = v + slash[len(k):] if k.endswith('/') else v
                return out.replace('/', '.') if m.group(1) == '.' else out
        return m.group(0)
    count = int.from_bytes(data[8:10], 'big')
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = int.from_bytes(data[i + 1:i + 3], 'big')
            s = data[i + 3:i + 3 + ln].decode('utf-8', 'surrogatepass')
            b = JETIFY_RE.sub(name, s).encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + len(b).to_bytes(2, 'big') + b)
            i += 3 + ln
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out)


def jetify_jars():
    stamp = os.path.join(AAR_CLASSES, '.jetified')
    if os.path.exists(stamp):
        return
    repo = os.path.join(os.path.expanduser('~'), '.m2', 'repository')
    for prefix in JETIFY_JARS:
        for d, _, fs in os.walk(os.path.join(repo, prefix)):
            for f in fs:
                if f.endswith('.jar'):
                    extract_classes(os.path.join(d, f), only_jetified=True)
    open(stamp, 'w').write('')


def keep_dir(d):
    """Resource folders aapt 29 can read: no locales, nothing newer than API 29."""
    for q in d.split('-')[1:]:
        if LOCALE.match(q):
            return False
        m = re.match(r'^v(\d+)$', q)
        if m and int(m.group(1)) > 29:
            return False
    return True


def rewrite_res(out, name):
    res = os.path.join(out, 'res')
    dst = os.path.join(AAR_RES, name)
    shutil.rmtree(dst, ignore_errors=True)
    uses = []
    if not os.path.isdir(res):
        return
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values') and keep_dir(d):
            for f in os.listdir(os.path.join(res, d)):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, d, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    for d in os.listdir(res):
        if not keep_dir(d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                shutil.copy(p, os.path.join(dst, d, f))
                continue
            x = open(p, encoding='utf-8').read()
            x = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', x)
            x = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], x)
            if d.startswith('values'):
                x = drop_newer_attrs(x, uses)
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', x)
                x = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', x)
                x = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', x)
            else:
                x = x.replace('"@id/', '"@+id/')
            open(os.path.join(dst, d, f), 'w', encoding='utf-8').write(x)
    open(dst + '.newer', 'w').write(''.join(u + '\n' for u in uses))


def drop_newer_attrs(x, uses):
    """Takes framework attributes aapt 29 lacks out of the styleables; patch_styleables puts them back in R."""
    def styleable(m):
        body = m.group(2)
        for a in NEWER_ATTRS:
            pat = r'\s*<attr name="android:%s"\s*/>' % a
            if re.search(pat, body):
                body = re.sub(pat, '', body)
                uses.append('%s %s' % (m.group(1), a))
        return '<declare-styleable name="%s">%s</declare-styleable>' % (m.group(1), body)
    return re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', styleable, x, flags=re.S)


def patch_styleables(text):
    """Puts each attribute that drop_newer_attrs took out back into its styleable array, in id order."""
    uses = set()
    for f in os.listdir(AAR_RES):
        if f.endswith('.newer'):
            uses.update(l for l in open(os.path.join(AAR_RES, f)).read().split('\n') if l)
    for line in sorted(uses):
        sty, attr = line.split()
        m = re.search(r'public static final int\[\] %s = \{(.*?)\};' % sty, text, re.S)
        if not m:
            continue
        ids = [int(v, 0) for v in m.group(1).replace(',', ' ').split()]
        consts = re.findall(r'\n\s*public static final int (%s_\w+) = (\d+);' % sty, text)
        names = {int(v): n for n, v in consts if int(v) < len(ids)}
        pairs = sorted([(i, names.get(k)) for k, i in enumerate(ids)] + [(NEWER_ATTRS[attr], '%s_android_%s' % (sty, attr))])
        text = text[:m.start(1)] + ', '.join('0x%08x' % i for i, _ in pairs) + text[m.end(1):]
        for n, _ in consts:
            text = re.sub(r'\n\s*public static final int %s = \d+;' % n, '', text, count=1)
        decl = ''.join('\n        public static final int %s = %d;' % (n, k) for k, (_, n) in enumerate(pairs) if n)
        text = text.replace('public static final int[] %s = {' % sty, decl.lstrip() + '\n        public static final int[] %s = {' % sty, 1)
    return text


def own_r_packages():
    pkgs = set()
    # the app's sources and the library stand-ins in stubs/libs (their R is the app's table too)
    for d, _, fs in [w for top in (MAIN_SRC, STUB_LIBS) for w in os.walk(top)]:
        for f in fs:
            if f.endswith(('.java', '.kt')):
                pkgs.update(OWN_R.findall(open(os.path.join(d, f), encoding='utf-8', errors='replace').read()))
    return pkgs


def run_aapt(libs):
    gen = os.path.join(T, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    if os.path.isdir(RES):
        cmd += ['-S', stage_navigation()]
    for name, _, _ in libs:
        if os.path.isdir(os.path.join(AAR_RES, name)):
            cmd += ['-S', os.path.join(AAR_RES, name)]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    app_r = patch_styleables(open(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'), encoding='utf-8').read())
    app_r = navigation_class(app_r)
    shutil.rmtree(R_SRC, ignore_errors=True)
    # the app's R, opened to subclasses so that each own package's R is the same table; each type
    # class is subclassed too, since Kotlin finds no nested class (R.layout) through a subclass
    values = parse_r(app_r)
    app_r = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', app_r)
    write_r(APP_PACKAGE, app_r.replace('public final class R {', 'public class R {'))
    types = ''.join('    public static final class %s extends %s.R.%s {\n    }\n' % (t, APP_PACKAGE, t)
                    for t in re.findall(r'public static class (\w+) \{', app_r))
    for pkg in sorted(own_r_packages() - {APP_PACKAGE} - {p for _, p, _ in libs}):
        if not os.path.exists(os.path.join(SRC, *pkg.split('.'), 'R.java')):
            write_r(pkg, 'package %s;\n\npublic final class R extends %s.R {\n%s}\n' % (pkg, APP_PACKAGE, types))
    for name, pkg, rtxt in libs:
        write_r(pkg, lib_r(pkg, rtxt, values))


def stage_navigation():
    """This aapt has no navigation resource type: a copy of src/main/res where res/navigation/*.xml
    are xml resources and @navigation/ references point at them (NavInflater reads either)."""
    nav = os.path.join(RES, 'navigation')
    if not os.path.isdir(nav):
        return RES
    staged = os.path.join(T, 'res-staged')
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(RES, staged, ignore=shutil.ignore_patterns('navigation'))
    os.makedirs(os.path.join(staged, 'xml'), exist_ok=True)
    for f in os.listdir(nav):
        shutil.copy(os.path.join(nav, f), os.path.join(staged, 'xml', f))
    for d, _, fs in os.walk(staged):
        for f in fs:
            p = os.path.join(d, f)
            if f.endswith('.xml'):
                x = open(p, encoding='utf-8').read()
                if '@navigation/' in x:
                    open(p, 'w', encoding='utf-8').write(x.replace('@navigation/', '@xml/'))
    return staged


def navigation_class(text):
    """R.navigation: the ids that aapt gave the graphs as xml resources."""
    nav = os.path.join(RES, 'navigation')
    if not os.path.isdir(nav):
        return text
    names = sorted(f[:-4] for f in os.listdir(nav) if f.endswith('.xml'))
    block = text[text.index('public static final class xml'):]
    xml = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', block[:block.index('\n    }')]))
    body = ''.join('        public static final int %s=%s;\n' % (n, xml[n]) for n in names)
    return text.replace('    public static final class xml', '    public static final class navigation {\n%s    }\n    public static final class xml' % body, 1)


def parse_r(text):
    values, cls = {}, None
    for line in text.splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r'\s*public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);?\s*$', line)
        if m and cls:
            values[(cls, m.group(2))] = (m.group(1), m.group(3))
    # multi-line styleable arrays
    for m in re.finditer(r'public static final int\[\] (\w+) = \{(.*?)\};', text, re.S):
        values[('styleable', m.group(1))] = ('int[]', '{' + ' '.join(m.group(2).split()) + '}')
    return values


def lib_r(pkg, rtxt, values):
    types = {}
    if os.path.exists(rtxt):
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(None, 3)
            if len(parts) < 3:
                continue
            kind, typ, nm = parts[0], parts[1], parts[2]
            v = values.get((typ, nm))
            if v is None:
                continue  # left out by aapt 29 (a resource only for newer APIs)
            types.setdefault(typ, []).append('        public static final %s %s = %s;' % (v[0], nm, v[1]))
    body = '\n'.join('    public static final class %s {\n%s\n    }' % (t, '\n'.join(ls)) for t, ls in sorted(types.items()))
    return 'package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, body)


def write_r(pkg, text):
    d = os.path.join(R_SRC, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(text)


def copy_sources():
    excluded = set()
    if os.path.exists(EXCLUDED):
        for line in open(EXCLUDED, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    want = {}
    for d, _, fs in os.walk(SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if rel in excluded or any(rel.startswith(e.rstrip('/') + '/') for e in excluded if e.endswith('/')):
                continue
            want[rel] = os.path.join(d, f)
    for d, _, fs in os.walk(MAIN_SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), MAIN_SRC)
            if rel not in want:
                os.remove(os.path.join(d, f))
    for rel, src in want.items():
        dst = os.path.join(MAIN_SRC, rel)
        if os.path.exists(dst) and os.path.getmtime(dst) == os.path.getmtime(src) and os.path.getsize(dst) == os.path.getsize(src):
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)


def fresh_classes():
    for d in (CLASSES, os.path.join(T, 'kotlin-classes')):
        shutil.rmtree(d, ignore_errors=True)
    shutil.copytree(AAR_CLASSES, CLASSES)
    # a stand-in in stubs/libs replaces a served library's class of the same name (and its inner classes)
    for d, _, fs in os.walk(STUB_LIBS):
        for f in fs:
            if f.endswith('.java'):
                base = os.path.join(CLASSES, os.path.relpath(os.path.join(d, f[:-5]), STUB_LIBS))
                for c in glob.glob(base + '.class') + glob.glob(glob.escape(base) + '$*.class'):
                    os.remove(c)


def write_test_config():
    d = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (MANIFEST, os.path.join(T, 'resources.ap_'), APP_PACKAGE))


def build_native():
    out = os.path.join(T, 'native')
    os.makedirs(out, exist_ok=True)
    # jni.h and jni_md.h: the JDK's include folders (JAVA_HOME, else the JDK of the javac on the PATH)
    jdk = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    include = ['-I' + os.path.join(jdk, 'include'), '-I' + os.path.join(jdk, 'include', 'linux')]
    for lib, c in NATIVE_LIBS.items():
        src, so = os.path.join(ROOT, 'stubs', 'native', c), os.path.join(out, 'lib%s.so' % lib)
        if not os.path.exists(so) or os.path.getmtime(so) < os.path.getmtime(src):
            subprocess.run(['gcc', '-shared', '-fPIC'] + include + ['-o', so, src], check=True)


if __name__ == '__main__':
    libs = unpack_aars()
    jetify_jars()
    fresh_classes()
    copy_sources()
    run_aapt(libs)
    write_test_config()
    build_native()
