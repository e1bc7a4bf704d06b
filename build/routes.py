#!/usr/bin/env python3
"""Build step run by Maven after compiling (pom.xml, exec-maven-plugin at process-classes): ARouter's
route tables.

On a phone build, arouter-compiler runs over the sources (apt for Java, kapt for Kotlin). Here it runs
once over the compiled classes, Java and Kotlin alike: `javac -proc:only` is handed every own class
that carries an ARouter annotation, and the tables it writes (com.alibaba.android.arouter.routes.*,
*$$ARouter$$Autowired) are compiled into target/classes. The compiler still looks up the support
library's Fragment by name; its classes are jetified first, as Android's build does.
usage: routes.py <compile class path>
"""
import os, re, shutil, subprocess, sys, zipfile

from prepare import CLASSES, MAIN_SRC, T, jetify

COMPILER = os.path.join(T, 'arouter-compiler')
GEN = os.path.join(T, 'generated-sources', 'routes')
MARK = b'Lcom/alibaba/android/arouter/facade/annotation/'


def processor_path():
    out = os.path.join(COMPILER, 'jetified')
    if not os.path.isdir(out):
        for jar in os.listdir(COMPILER):
            if jar.startswith('arouter-compiler'):
                with zipfile.ZipFile(os.path.join(COMPILER, jar)) as z:
                    for m in z.namelist():
                        if not m.endswith('/'):
                            data = z.read(m)
                            p = os.path.join(out, m)
                            os.makedirs(os.path.dirname(p), exist_ok=True)
                            open(p, 'wb').write(jetify(data) if m.endswith('.class') else data)
    return os.pathsep.join([out] + [os.path.join(COMPILER, j) for j in os.listdir(COMPILER)
                                    if j.endswith('.jar') and not j.startswith('arouter-compiler')])


def annotated_classes():
    """Own classes with an ARouter annotation whose source is still compiled (a class file left
    from an earlier build, whose source has since left the build, is skipped)."""
    names = []
    for d, _, fs in os.walk(CLASSES):
        rel = os.path.relpath(d, CLASSES)
        if rel.startswith(os.path.join('com', 'alibaba')):
            continue
        for f in fs:
            data = open(os.path.join(d, f), 'rb').read() if f.endswith('.class') else b''
            if MARK in data:
                sources = {f.split('$')[0][:-6] + '.java', f.split('$')[0][:-6] + '.kt'}
                sources.update(m.decode() for m in re.findall(rb'[\w$]+\.(?:java|kt)', data))
                if any(os.path.exists(os.path.join(MAIN_SRC, rel, x)) for x in sources):
                    names.append(os.path.join(rel, f[:-6]).replace(os.sep, '.').replace('$', '.'))
    return sorted(names)


def main(cp):
    names = annotated_classes()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    if not names:
        return
    subprocess.run(['javac', '-proc:only', '-implicit:none', '-nowarn', '-processorpath', processor_path(),
                    '-AAROUTER_MODULE_NAME=app', '-cp', cp, '-s', GEN] + names, check=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(GEN) for f in fs if f.endswith('.java')]
    subprocess.run(['javac', '-proc:none', '-nowarn', '-cp', cp, '-d', CLASSES] + sources, check=True)


if __name__ == '__main__':
    main(sys.argv[1])
