#!/usr/bin/env python3
"""Prepares the app's build: sources less not-built.txt, R classes and the resource apk from Debian's aapt,
and Robolectric's test_config.properties.

prepare.py ROOT TARGET APP_PACKAGE
"""
import os, re, shutil, subprocess, sys

root, target, app_package = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages that the app's own code imports beside its own
OWN_R_PACKAGES = ["com.obsavel.framework.common", "com.obsavel.framework.core", "com.obsavel.lib_ad",
                  "com.obsavel.libenjoyads.enjoy", "com.obsavel.module_datarecovery"]
LSTAR = "0x01010647"

# 1. sources
src, out = os.path.join(root, "src/main/java"), os.path.join(target, "app-src")
left_out = set()
for line in open(os.path.join(root, "not-built.txt")):
    line = line.strip()
    if line and not line.startswith("#"):
        left_out.add(os.path.normpath(os.path.join(root, line)))
shutil.rmtree(out, ignore_errors=True)
for d, _, files in os.walk(src):
    for fn in files:
        s = os.path.join(d, fn)
        if os.path.normpath(s) in left_out:
            continue
        t = os.path.join(out, os.path.relpath(s, src))
        os.makedirs(os.path.dirname(t), exist_ok=True)
        shutil.copyfile(s, t)

# 2. resources
aar_dir = os.path.join(root, "collector/target/classes/aar")
res_dirs, packages = [], list(OWN_R_PACKAGES)
for name in sorted(os.listdir(aar_dir)):
    manifest = os.path.join(aar_dir, name, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    if os.path.isdir(os.path.join(aar_dir, name, "res")):
        res_dirs.append(os.path.join(aar_dir, name, "res"))
r_dir = os.path.join(target, "generated-sources/r")
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
apk = os.path.join(target, "resources.apk")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-J", r_dir, "-F", apk, "--extra-packages", ":".join(p for p in packages if p != app_package),
       "-S", os.path.join(root, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    cmd += ["-A", os.path.join(root, "src/main/assets")]
subprocess.run(cmd, check=True)

# 3. android:lStar, which API 29's aapt can't link, back into androidx.core's ColorStateListItem styleable
for d, _, files in os.walk(r_dir):
    for fn in files:
        if fn != "R.java":
            continue
        path = os.path.join(d, fn)
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static (?:final )?int\[\] ColorStateListItem = \{\s*([^}]*)\};", text)
        if not m or LSTAR in m.group(1):
            continue
        ids = [x.strip() for x in m.group(1).split(",") if x.strip()]
        ids.append(LSTAR)
        ids.sort(key=lambda x: int(x, 16))
        at = ids.index(LSTAR)
        text = text[:m.start(1)] + ", ".join(ids) + text[m.end(1):]

        def shift(mm):
            i = int(mm.group(2))
            return f"{mm.group(1)}{i + 1 if i >= at else i};"
        text = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);", shift, text)
        text = text.replace("public static final int ColorStateListItem_android_alpha",
                            f"public static final int ColorStateListItem_android_lStar={at};\n"
                            "        public static final int ColorStateListItem_android_alpha", 1)
        open(path, "w", encoding="utf-8").write(text)

# 4. Robolectric's view of the app
conf = os.path.join(target, "generated-test-resources/com/android/tools")
os.makedirs(conf, exist_ok=True)
with open(os.path.join(conf, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.join(root, 'src/main/AndroidManifest.xml')}\n"
            f"android_resource_apk={apk}\n"
            f"android_custom_package={app_package}\n")
