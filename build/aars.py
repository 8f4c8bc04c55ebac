#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res to aapt,
which writes R for the app and every AAR package into target/generated-sources/r and target/resources.ap_."""
import glob, os, re, shutil, subprocess, zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
unpacked = os.path.join(TARGET, 'aar-unpacked')
classes = os.path.join(TARGET, 'classes')
shutil.rmtree(unpacked, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
aar_classes = os.path.join(TARGET, 'aar-classes')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def unzip_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/'):
                continue
            for root in (classes, aar_classes):
                path = os.path.join(root, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(jar.read(name))


def fix_values(text, known):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)

    def styleable(m):
        return re.sub(r'<attr name="android:(\w+)"',
                      lambda a: a.group(0) if a.group(1) in known else
                      '<attr name="android_%s" format="reference|float|dimension|color|integer|boolean|string"' % a.group(1),
                      m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    return text


def fix_res(res, known):
    for d in list(os.listdir(res)):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            text = fix_values(text, known)
        else:
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


known = framework_attrs()
macros = {}
res_dirs, packages = [], ['androidx.databinding.library']
for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                unzip_jar(z.read(entry))
            elif entry.startswith('res/') or entry == 'AndroidManifest.xml':
                z.extract(entry, dest)
    manifest = os.path.join(dest, 'AndroidManifest.xml')
    res = os.path.join(dest, 'res')
    if os.path.isdir(res) and os.listdir(res):
        for values in glob.glob(os.path.join(res, 'values*', '*.xml')):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding='utf-8').read()))
        res_dirs.append(res)
        if os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if package and package.group(1) not in packages:
                packages.append(package.group(1))

for res in res_dirs:
    fix_res(res, known)
gen = os.path.join(TARGET, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
for res in res_dirs:
    cmd += ['-S', res]
if packages:
    cmd += ['--extra-packages', ':'.join(packages)]
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
subprocess.run(cmd, check=True)
