#!/usr/bin/env python3
"""Unpacks the app's libraries for a build without the Android Gradle plugin.

collect.py LIBS_DIR OUT_DIR: every jar and every AAR's classes.jar (and libs/*.jar) is unzipped into
OUT_DIR; each AAR's res/ and AndroidManifest.xml go to OUT_DIR/aar/NAME/, rewritten so that Debian's
aapt (aapt1, API 29 framework) takes them.
"""
import os, re, shutil, sys, zipfile, io

libs, out = sys.argv[1], sys.argv[2]
os.makedirs(out, exist_ok=True)


def unzip_classes(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith("/") or (n.upper().startswith("META-INF/") and not n.startswith("META-INF/services/")
                                   and not n.endswith(".kotlin_module")):
                continue
            if n == "module-info.class" or n.endswith("/module-info.class"):
                continue
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(z.read(n))


def qualifier_api(dirname):
    m = re.search(r"-v(\d+)(?:-|$)", dirname)
    return int(m.group(1)) if m else 0


def inline_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)

    def styleable(m):
        seen, body = set(), []
        for line in re.split(r'(?=<attr\b)', m.group(2)):
            am = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if am:
                name = am.group(1)
                if name in seen and re.match(r'<attr\b[^>]*/>', line):
                    line = line[re.match(r'<attr\b[^>]*/>', line).end():]
                seen.add(name)
                if name.startswith("android:"):
                    line = re.sub(r'^(<attr\b[^>]*?)\s+format="[^"]*"', r"\1", line)
            body.append(line)
        return m.group(1) + "".join(body) + m.group(3)

    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def copy_res(src, dest):
    macros = {}
    for root, _, files in os.walk(src):
        for fn in files:
            if fn.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, fn), encoding="utf-8").read()
                macros.update((k, v.strip()) for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for d in sorted(os.listdir(src)):
        if qualifier_api(d) >= 31:
            continue
        for root, _, files in os.walk(os.path.join(src, d)):
            for fn in files:
                s = os.path.join(root, fn)
                t = os.path.join(dest, os.path.relpath(s, src))
                os.makedirs(os.path.dirname(t), exist_ok=True)
                if fn.endswith(".xml"):
                    text = inline_macros(open(s, encoding="utf-8").read(), macros)
                    if d.startswith("values"):
                        text = rewrite_values(text)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                    open(t, "w", encoding="utf-8").write(text)
                else:
                    shutil.copyfile(s, t)


for fn in sorted(os.listdir(libs)):
    path = os.path.join(libs, fn)
    if fn.endswith(".jar"):
        unzip_classes(open(path, "rb").read())
    elif fn.endswith(".aar"):
        name = fn[:-4]
        dest = os.path.join(out, "aar", name)
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            if "classes.jar" in names:
                unzip_classes(z.read("classes.jar"))
            for n in names:
                if n.startswith("libs/") and n.endswith(".jar"):
                    unzip_classes(z.read(n))
            if name.startswith("com.android.support."):
                continue  # the old support library: androidx.core's resources replace its own
            tmp = os.path.join(out, "aar", ".tmp")
            shutil.rmtree(tmp, ignore_errors=True)
            for n in names:
                if n.startswith("res/") and not n.endswith("/") or n == "AndroidManifest.xml":
                    z.extract(n, tmp)
            if os.path.isdir(os.path.join(tmp, "res")):
                copy_res(os.path.join(tmp, "res"), os.path.join(dest, "res"))
            if os.path.exists(os.path.join(tmp, "AndroidManifest.xml")):
                shutil.copyfile(os.path.join(tmp, "AndroidManifest.xml"), os.path.join(dest, "AndroidManifest.xml"))
            shutil.rmtree(tmp, ignore_errors=True)
