#!/usr/bin/env python3
"""The Android steps Maven lacks, run at generate-sources (see pom.xml).

- copies src/main/java into target/generated-sources/app, less the files the pom excludes;
- unpacks each AAR in target/aar (classes into target/classes, resources made readable to
  Debian's aapt, which is older than the libraries);
- runs aapt over the app's and the libraries' resources: R, and the resource table Robolectric
  loads (target/app.ap_); gives each library its own R over the app's ids;
- writes BuildConfig (the API base URL) and Robolectric's test_config.properties.

Usage: android.py <api base url> "<excluded paths under src/main/java>"
"""
import os, re, shutil, subprocess, sys, zipfile

PACKAGE = "com.elnomex.notification"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = "target"
base_url, excludes = sys.argv[1], set(" ".join(sys.argv[2:]).split())


def copy_sources():
    out = f"{T}/generated-sources/app"
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk("src/main/java"):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), "src/main/java")
            if rel not in excludes:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(out, rel))


def fix_xml(path, text, values, macros):
    """Rewrites what aapt of API 29 rejects; the fixes are mechanical (BUILD.md)."""
    text = text.replace("@navigation/", "@xml/")
    for name, value in macros.items():
        text = text.replace(f"@macro/{name}", value)
    if values:
        text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([\d.]+%)</dimen>",
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

        def styleable(m):
            return re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                          lambda a: re.sub(r"\s+format=\"[^\"]*\"", "", a.group(0)), m.group(0))
        text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    else:
        text = re.sub(r"\"@id/", "\"@+id/", text)
    return text


def copy_res(src, dst):
    macros = {}
    for d, _, files in os.walk(src):
        if os.path.basename(d).startswith("values"):
            for f in files:
                if f.endswith(".xml"):
                    for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>",
                                         open(os.path.join(d, f), encoding="utf-8").read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)$", folder)
        if v and int(v.group(1)) > 29:
            continue
        out = os.path.join(dst, re.sub(r"^navigation", "xml", folder))
        os.makedirs(out, exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                with open(os.path.join(out, f), "w", encoding="utf-8") as o:
                    o.write(fix_xml(path, text, folder.startswith("values"), macros))
            else:
                shutil.copy2(path, os.path.join(out, f))


def unpack_aars():
    libs, res_dirs = [], []
    stamp = f"{T}/aar-res/.stamp"
    aars = sorted(f for f in os.listdir(f"{T}/aar") if f.endswith(".aar"))
    fresh = os.path.exists(stamp) and open(stamp).read() == "\n".join(aars)
    for name in aars:
        out = f"{T}/aar-res/{name[:-4]}"
        with zipfile.ZipFile(f"{T}/aar/{name}") as z:
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            names = z.namelist()
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            if not fresh:
                shutil.rmtree(out, ignore_errors=True)
                for jar in [n for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]:
                    z.extract(jar, out)
                    with zipfile.ZipFile(os.path.join(out, jar)) as j:
                        j.extractall(f"{T}/classes", [n for n in j.namelist() if not n.startswith("META-INF/")])
                if any(n.startswith("res/") for n in names):
                    z.extractall(f"{out}/raw", [n for n in names if n.startswith("res/")])
                    copy_res(f"{out}/raw/res", f"{out}/res")
        if os.path.isdir(f"{out}/res"):
            res_dirs.append(f"{out}/res")
        if rtxt.strip():
            libs.append((package, {line.split()[1] for line in rtxt.splitlines() if line.strip()}))
    os.makedirs(f"{T}/aar-res", exist_ok=True)
    open(stamp, "w").write("\n".join(aars))
    return libs, res_dirs


def run_aapt(res_dirs):
    app_res = f"{T}/app-res"
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir("src/main/res"):
        copy_res("src/main/res", app_res)
    else:
        os.makedirs(app_res)
    r_dir = f"{T}/generated-sources/r"
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-J", r_dir, "-F", f"{T}/app.ap_", "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    return r_dir


def write_r_classes(r_dir, libs):
    pkg_dir = os.path.join(r_dir, *PACKAGE.split("."))
    r_java = os.path.join(pkg_dir, "R.java")
    text = open(r_java).read().replace("public static final class", "public static class")
    kinds = set(re.findall(r"public static class (\w+)", text))
    navigation = re.findall(r"public static final int (nav_\w+)=", text.split("class xml")[-1].split("}")[0])
    if navigation:
        fields = "".join(f"        public static final int {n} = xml.{n};\n" for n in navigation)
        text = text.rstrip().rstrip("}") + f"    public static final class navigation {{\n{fields}    }}\n}}\n"
    open(r_java, "w").write(text)
    for package, lib_kinds in libs:
        if package == PACKAGE:
            continue
        d = os.path.join(r_dir, *package.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"    public static class {k} extends {PACKAGE}.R.{k} {{}}\n"
                       for k in sorted(lib_kinds & kinds))
        open(os.path.join(d, "R.java"), "w").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")
    with open(os.path.join(pkg_dir, "BuildConfig.java"), "w") as f:
        f.write(f"package {PACKAGE};\n\npublic final class BuildConfig {{\n"
                f"    public static final String APPLICATION_ID = \"{PACKAGE}\";\n"
                f"    public static final String API_BASE_URL = \"{base_url}\";\n}}\n")


def write_test_config():
    d = f"{T}/test-classes/com/android/tools"
    os.makedirs(d, exist_ok=True)
    with open(f"{d}/test_config.properties", "w") as f:
        f.write(f"android_resource_apk={os.path.abspath(T + '/app.ap_')}\n"
                f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                f"android_custom_package={PACKAGE}\n")


copy_sources()
libs, res_dirs = unpack_aars()
write_r_classes(run_aapt(res_dirs), libs)
write_test_config()
