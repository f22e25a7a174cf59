#!/usr/bin/env python3
"""Prepares the Android parts that Maven can't: unpacks the AARs that copy-dependencies put in
target/aars, mends their resources for Debian's aapt2, links the app's resources and writes R,
the resource package (.ap_) and Robolectric's test_config.properties.

usage: android_prep.py BASEDIR   (run by Maven in generate-sources)"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
unpacked = os.path.join(target, "aar")
classes = os.path.join(target, "aar-classes")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
config_dir = os.path.join(target, "test-config", "com", "android", "tools")
APP_PACKAGE = "com.mylaps.eventapp.blackmoressydneyrunningfestival"
EXTRA = ["nu.veldezo.event_core"]


def newest(paths):
    t = 0
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(root, f)))
    return t


def unpack():
    """Each AAR's classes.jar and libs/*.jar go into one classes folder; res and manifest beside."""
    shutil.rmtree(unpacked, ignore_errors=True)
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(unpacked, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    for info in j.infolist():
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module
                        if (info.filename.endswith((".class", ".kotlin_module"))
                                or not info.filename.startswith("META-INF/")):
                            j.extract(info, classes)
        mend(os.path.join(out, "res"))


def mend(res):
    """framework-res is API 29: drop folders for API 30 and up; expand Material's <macro>s;
    rename the android:lStar attribute that API 29 lacks."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for f in files:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()))
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)).strip(), new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = new.replace('name="android:lStar"', 'name="android_lStar"')
        new = new.replace("?android:attr/lStar", "?attr/android_lStar").replace("android:lStar=", "app:android_lStar=")
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def package_of(man):
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
    return m.group(1) if m else None


def link():
    flats = os.path.join(target, "flat")
    shutil.rmtree(flats, ignore_errors=True)
    os.makedirs(flats)
    inputs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        res = os.path.join(unpacked, name, "res")
        man = os.path.join(unpacked, name, "AndroidManifest.xml")
        if os.path.exists(man):
            pkg = package_of(man)
            if pkg:
                packages.append(pkg)
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(flats, name + ".zip")
            subprocess.run(["aapt2", "compile", "--dir", res, "-o", z], check=True)
            inputs.append(z)
    if os.path.isdir(app_res):
        z = os.path.join(flats, "app.zip")
        subprocess.run(["aapt2", "compile", "--dir", app_res, "-o", z], check=True)
        inputs.append(z)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt2", "link", "-I", framework, "--manifest", manifest, "-o", apk, "--java", gen,
           "--custom-package", APP_PACKAGE, "--auto-add-overlay", "--no-version-vectors",
           "--extra-packages", ":".join(sorted(set(packages + EXTRA) - {APP_PACKAGE}))]
    ids = os.path.join(base, "src/main/res-ids.txt")
    if os.path.exists(ids):
        cmd += ["--stable-ids", ids]
    for z in inputs:
        cmd += ["-R", z]
    subprocess.run(cmd, check=True)


def config():
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


stamp = os.path.join(target, "aar.stamp")
STAMP = "\n".join(["unpack 2"] + aars)
if (not os.path.exists(stamp) or newest(aars) > os.path.getmtime(stamp)
        or open(stamp).read() != STAMP):
    unpack()
    open(stamp, "w").write(STAMP)
inputs = [manifest, app_res, stamp, os.path.join(base, "src/main/res-ids.txt")]
if not os.path.exists(apk) or newest([p for p in inputs if os.path.exists(p)]) > os.path.getmtime(apk):
    try:
        link()
    except subprocess.CalledProcessError:
        if os.path.exists(apk):
            os.remove(apk)  # so that the next build links again instead of going on without R
        sys.exit("aapt2 failed; its errors are above")
config()
