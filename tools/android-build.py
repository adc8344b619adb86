#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin at generate-sources).

usage: android-build.py <basedir> <build-dir> <app-package>

1. Sources: copies src/main/java into <build>/app-src, leaving out the files named in left-out.txt,
   and prints how many it compiled and how many it left out.
2. AARs (copied by maven-dependency-plugin to <build>/aar/{main,test}): unpacks classes.jar and
   libs/*.jar into <build>/classes and <build>/test-classes, so javac, kotlinc and surefire see them.
3. Resources: Debian's aapt builds src/main/res with each AAR's res/ (rewritten where aapt v1 can't
   read them) into <build>/android/resources.ap_ and R.java for the app, lib_base_code and each AAR
   package; writes Robolectric's com/android/tools/test_config.properties.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_R_PACKAGES = ["com.syberix.lib_base_code"]


def log(msg):
    print("[android-build] " + msg, flush=True)


def read_left_out(base):
    path = os.environ.get("LEFT_OUT") or os.path.join(base, "left-out.txt")
    if not os.path.exists(path):
        return set()
    out = set()
    for line in open(path, encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            out.add(line)
    return out


def sync_sources(base, build):
    src = os.path.join(base, "src", "main", "java")
    dst = os.path.join(build, "app-src")
    left_out = read_left_out(base)
    wanted = {}
    total = 0
    for root, _, files in os.walk(src):
        for f in files:
            if not (f.endswith(".java") or f.endswith(".kt")):
                continue
            total += 1
            full = os.path.join(root, f)
            rel = os.path.relpath(full, base)
            if rel in left_out:
                continue
            wanted[os.path.relpath(full, src)] = full
    for root, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(root, f))
    for rel, full in wanted.items():
        target = os.path.join(dst, rel)
        st = os.stat(full)
        if os.path.exists(target):
            tt = os.stat(target)
            if tt.st_size == st.st_size and int(tt.st_mtime) == int(st.st_mtime):
                continue
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(full, target)
    stubs = 0
    for root, _, files in os.walk(os.path.join(base, "stubs", "java")):
        stubs += sum(1 for f in files if f.endswith(".java") or f.endswith(".kt"))
    log(f"sources: compiled {len(wanted)} of {total} files of src/main/java, left out {total - len(wanted)} "
        f"({os.environ.get('LEFT_OUT') or 'left-out.txt'}); stand-ins in stubs/java: {stubs}")


def stamp_ok(path, key):
    return os.path.exists(path) and open(path).read() == key


def tree_key(*paths, mtimes=True):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            st = os.stat(p)
            h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
        elif os.path.isdir(p):
            for root, dirs, files in os.walk(p):
                dirs.sort()
                for f in sorted(files):
                    fp = os.path.join(root, f)
                    st = os.stat(fp)
                    h.update(f"{fp}:{st.st_size}:{st.st_mtime_ns if mtimes else 0}\n".encode())
    return h.hexdigest()


def unpack_aars(build, scope, out_dir):
    aar_dir = os.path.join(build, "aar", scope)
    if not os.path.isdir(aar_dir):
        return []
    aars = sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar"))
    stamp = os.path.join(build, "android", f"unpacked-{scope}.stamp")
    key = tree_key(aar_dir, mtimes=False)
    if stamp_ok(stamp, key) and os.path.isdir(out_dir):
        return aars
    os.makedirs(out_dir, exist_ok=True)
    for aar in aars:
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                data = z.read(j)
                tmp = os.path.join(build, "android", "tmp.jar")
                os.makedirs(os.path.dirname(tmp), exist_ok=True)
                open(tmp, "wb").write(data)
                with zipfile.ZipFile(tmp) as cj:
                    for entry in cj.infolist():
                        if entry.is_dir():
                            continue
                        n = entry.filename
                        if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                            continue
                        if n.endswith(".kotlin_module"):
                            n = "META-INF/" + name + "__" + os.path.basename(n)
                        target = os.path.join(out_dir, n)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as fh:
                            fh.write(cj.read(entry))
                os.remove(tmp)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").write(key)
    log(f"unpacked {len(aars)} {scope} AARs into {os.path.relpath(out_dir, build)}")
    return aars


# ---- resources -------------------------------------------------------------------------------

def framework_attrs(build):
    cache = os.path.join(build, "android", "framework-attrs.txt")
    if os.path.exists(cache):
        return set(open(cache).read().split())
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    attrs = set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))
    open(cache, "w").write("\n".join(sorted(attrs)))
    return attrs


VERSION_RE = re.compile(r"-v(\d+)(?=$|-)")


MACRO_RE = re.compile(r'<macro\s+name="([^"]+)">([^<]*)</macro>')


def inline_macros(text, macros):
    """<macro name="m">@x</macro> is inlined where it is used (aapt v1 has no macros)."""
    text = MACRO_RE.sub("", text)
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def rewrite_values(text, fw):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def fix_styleable(m):
        block = m.group(0)
        seen = set()

        def attr(am):
            tag = am.group(0)
            nm = re.search(r'name="([^"]+)"', tag).group(1)
            if nm.startswith("android:"):
                if nm[8:] not in fw:
                    return ""
                tag = re.sub(r'\s+format="[^"]*"', "", tag)
            if nm in seen:
                return ""
            seen.add(nm)
            return tag
        return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, block, flags=re.S)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix_styleable, text, flags=re.S)

    def style_item(m):
        nm = m.group(1)
        if nm.startswith("android:") and nm[8:] not in fw:
            return ""
        return m.group(0)
    text = re.sub(r'<item\s+name="([^"]+)"[^>]*>.*?</item>', style_item, text, flags=re.S)
    return text


def rewrite_xml(text, fw):
    text = text.replace('"@id/', '"@+id/')

    def attr(m):
        if m.group(1) not in fw:
            return ""
        return m.group(0)
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', attr, text)


def copy_aar_res(build, aar_path, name, fw):
    out = os.path.join(build, "android", "res", name)
    with zipfile.ZipFile(aar_path) as z:
        names = z.namelist()
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        pkg = None
        if "AndroidManifest.xml" in names:
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8", "replace"))
            pkg = m.group(1) if m else None
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        if not res:
            return None, pkg, rtxt
        macros = {}
        for n in res:
            if n.split("/")[1].startswith("values") and n.endswith(".xml"):
                for k, v in MACRO_RE.findall(z.read(n).decode("utf-8")):
                    macros[k] = v.strip()
        for n in res:
            parts = n.split("/")
            folder = parts[1]
            vm = VERSION_RE.search(folder)
            if vm and int(vm.group(1)) > 29:
                continue
            data = z.read(n)
            target = os.path.join(out, *parts[1:])
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if n.endswith(".xml"):
                text = inline_macros(data.decode("utf-8"), macros)
                text = rewrite_values(text, fw) if folder.startswith("values") else rewrite_xml(text, fw)
                data = text.encode("utf-8")
            open(target, "wb").write(data)
    return out, pkg, rtxt


def parse_rtxt(text):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    out = []
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            out.append(parts)
    return out


def write_r(path, package, symbols, only=None):
    by_type = {}
    for kind, typ, name, value in symbols:
        if only is not None and (typ, name) not in only:
            continue
        by_type.setdefault(typ, []).append((kind, name, value))
    lines = [f"package {package};", "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append(f"  public static final class {typ} {{")
        for kind, name, value in by_type[typ]:
            lines.append(f"    public static final {kind} {name} = {value};" if kind == "int"
                         else f"    public static final int[] {name} = {value};")
        lines.append("  }")
    lines.append("}")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def build_resources(base, build, package, aars):
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(base, "src", "main", "res")
    android = os.path.join(build, "android")
    gen = os.path.join(build, "generated-sources", "r")
    apk = os.path.join(android, "resources.ap_")
    stamp = os.path.join(android, "res.stamp")
    key = tree_key(manifest, app_res, os.path.abspath(__file__)) + tree_key(os.path.join(build, "aar", "main"), mtimes=False)
    if stamp_ok(stamp, key) and os.path.exists(apk) and os.path.isdir(gen):
        log("resources: up to date")
        return
    fw = framework_attrs(build)
    shutil.rmtree(os.path.join(android, "res"), ignore_errors=True)
    lib_dirs, lib_r = [], []
    for aar in aars:
        name = aar[:-4]
        d, pkg, rtxt = copy_aar_res(build, os.path.join(build, "aar", "main", aar), name, fw)
        if d:
            lib_dirs.append(d)
        if pkg and rtxt.strip() and pkg != package:
            lib_r.append((pkg, rtxt))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in lib_dirs:
        cmd += ["-S", d]
    cmd += ["-J", gen, "-F", apk, "--output-text-symbols", android]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    symbols = parse_rtxt(open(os.path.join(android, "R.txt")).read())
    have = {(t, n) for _, t, n, _ in symbols}
    # aapt drops android: attrs the framework lacks (android:lStar); a library's index for one reads
    # its app-attr twin (lStar), which is never set, so TypedArray.hasValue() stays false.
    index = {n: v for k, t, n, v in symbols if t == "styleable" and k == "int"}
    for _, rtxt in lib_r:
        for k, t, n, v in parse_rtxt(rtxt):
            twin = n.replace("_android_", "_", 1)
            if t == "styleable" and "_android_" in n and (t, n) not in have and twin in index:
                symbols.append((k, t, n, index[twin]))
                have.add((t, n))
    for pkg in EXTRA_R_PACKAGES:
        write_r(os.path.join(gen, *pkg.split("."), "R.java"), pkg, symbols)
    done = set()
    for pkg, rtxt in lib_r:
        if pkg in done:
            continue
        done.add(pkg)
        wanted = {(t, n) for _, t, n, _ in parse_rtxt(rtxt)} & have
        write_r(os.path.join(gen, *pkg.split("."), "R.java"), pkg, symbols, wanted)
    open(stamp, "w").write(key)
    log(f"resources: aapt built {os.path.relpath(apk, build)} from app res + {len(lib_dirs)} AAR res folders; "
        f"R for {package}, {', '.join(EXTRA_R_PACKAGES)} and {len(done)} library packages")


def write_test_config(base, build, package):
    d = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(base, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(build, 'android', 'resources.ap_')}\n")
        f.write(f"android_custom_package={package}\n")


def main():
    base, build, package = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]), sys.argv[3]
    os.makedirs(os.path.join(build, "android"), exist_ok=True)
    sync_sources(base, build)
    aars = unpack_aars(build, "main", os.path.join(build, "classes"))
    unpack_aars(build, "test", os.path.join(build, "test-classes"))
    build_resources(base, build, package, aars)
    write_test_config(base, build, package)


if __name__ == "__main__":
    main()
