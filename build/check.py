#!/usr/bin/env python3
"""Developer check, beside Maven: compiles src/main/java (less pom.xml's exclude list) with stubs/src into a temporary folder.
  build/check.py                 compile and print the errors by file
  build/check.py --try F...      the same, with excluded files F brought in
  build/check.py --all           the same, with every file brought in
  build/check.py --fixpoint      rewrite the exclude list as the files that do not compile (run after `mvn generate-sources`)
Needs target/classpath.txt (mvn dependency:build-classpath -Dmdep.outputFile=target/classpath.txt) and target/aar-unpacked."""
import glob, os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
SRC = 'src/main/java'
START, END = '<!-- EXCLUDES -->', '<!-- /EXCLUDES -->'


def excludes():
    pom = open('pom.xml', encoding='utf-8').read()
    block = pom[pom.index(START):pom.index(END)]
    return set(re.findall(r'<exclude>([^<]+)</exclude>', block))


def write_excludes(names):
    pom = open('pom.xml', encoding='utf-8').read()
    lines = ''.join('\n                        <exclude>%s</exclude>' % n for n in sorted(names))
    pom = pom[:pom.index(START) + len(START)] + lines + '\n                        ' + pom[pom.index(END):]
    open('pom.xml', 'w', encoding='utf-8').write(pom)


def r_sources(tmp):
    gen = os.path.join(tmp, 'r')
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    packages = ['androidx.databinding.library']
    for res in sorted(glob.glob('target/aar-unpacked/*/res')):
        cmd += ['-S', res]
        m = re.search(r'package="([^"]+)"', open(os.path.join(os.path.dirname(res), 'AndroidManifest.xml')).read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    cmd += ['--extra-packages', ':'.join(packages), '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen]
    out = subprocess.run(cmd, capture_output=True, text=True)
    if out.returncode:
        sys.exit('aapt failed:\n' + out.stderr)
    return glob.glob(gen + '/**/*.java', recursive=True)


def compile_files(files, tmp, r):
    cp = open('target/classpath.txt').read().strip() + ':target/aar-classes'
    stubs = glob.glob('stubs/src/**/*.java', recursive=True)
    argfile = os.path.join(tmp, 'args')
    with open(argfile, 'w') as f:
        f.write('\n'.join(sorted(files) + stubs + r))
    out = os.path.join(tmp, 'out')
    os.makedirs(out, exist_ok=True)
    res = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-source', '11', '-target', '11',
                          '-implicit:none', '-sourcepath', '', '-proc:none', '-cp', cp, '-d', out, '@' + argfile],
                         capture_output=True, text=True)
    errors = {}
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)$', res.stderr, re.M):
        errors.setdefault(m.group(1), []).append('%s: %s' % (m.group(2), m.group(3)))
    return errors, res.stderr


def main():
    everything = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*.java', recursive=True))
    excluded = excludes()
    with tempfile.TemporaryDirectory() as tmp:
        r = r_sources(tmp)
        if sys.argv[1:2] == ['--fixpoint']:
            out = set()
            while True:
                files = [os.path.join(SRC, f) for f in everything if f not in out]
                errors, _ = compile_files(files, tmp, r)
                bad = {os.path.relpath(f, SRC) for f in errors if f.startswith(SRC)}
                other = [f for f in errors if not f.startswith(SRC)]
                if other:
                    print('errors outside src/main/java:', other)
                    print('\n'.join(errors[other[0]][:20]))
                    sys.exit(1)
                if not bad:
                    break
                out |= bad
                print('excluding %d more (%d in all)' % (len(bad), len(out)), flush=True)
            write_excludes(out)
            print('compiles: %d of %d' % (len(everything) - len(out), len(everything)))
            return
        extra = set(sys.argv[2:]) if sys.argv[1:2] == ['--try'] else set(everything) if sys.argv[1:2] == ['--all'] else set()
        extra = {os.path.relpath(e, SRC) if e.startswith(SRC) else e for e in extra}
        files = [os.path.join(SRC, f) for f in everything if f not in excluded or f in extra]
        errors, text = compile_files(files, tmp, r)
        for f in sorted(errors):
            print('== %s (%d)' % (f, len(errors[f])))
            for e in errors[f][:15]:
                print('   ' + e)
        print('%d files with errors' % len(errors))
        sys.exit(1 if errors else 0)


main()
