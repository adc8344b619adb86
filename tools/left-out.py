#!/usr/bin/env python3
"""Recomputes left-out.txt by compiling: every source of src/main/java that fails to compile is left out,
then the build is run again, until the rest compiles. Files are only ever added to the list by a
compile error, never by guess.

usage: tools/left-out.py [--retry]   (run from the project's root)
  --retry   first empties the list, so files that compile now come back into the build
            (the list only shrinks: a file that was not on the list and fails is reported)
"""
import os, re, subprocess, sys

LIST = os.environ.get("LEFT_OUT") or "left-out.txt"
HEADER = ("# Sources of src/main/java that the build leaves out because they don't compile yet (a path a line).\n"
          "# Made by tools/left-out.py from the compiler's errors; it only shrinks.\n")
ERR = re.compile(r"^\[ERROR\] (/\S+?\.(?:kt|java))[:\s]")


def read():
    if not os.path.exists(LIST):
        return []
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]


def write(paths):
    with open(LIST, "w") as f:
        f.write(HEADER)
        for p in sorted(set(paths)):
            f.write(p + "\n")


def main():
    before = set(read())
    current = set() if "--retry" in sys.argv else set(before)
    build = os.path.abspath(os.environ.get("BUILD_DIR", "target"))
    app_src = os.path.join(build, "app-src") + "/"
    for round_no in range(1, 60):
        write(current)
        r = subprocess.run(["mvn", "-o", "-B", "-Dbuild.dir=" + build, "compile"], capture_output=True, text=True)
        if r.returncode == 0:
            break
        failed = set()
        other = []
        for line in r.stdout.splitlines():
            m = ERR.match(line)
            if not m:
                continue
            path = m.group(1)
            if path.startswith(app_src):
                failed.add(os.path.join("src/main/java", path[len(app_src):]))
            else:
                other.append(line)
        if not failed:
            sys.stdout.write("\n".join(other[:40]) or r.stdout[-4000:])
            sys.exit("left-out: the build fails outside src/main/java; mend that first")
        print(f"round {round_no}: {len(failed)} more files fail", flush=True)
        current |= failed
    write(current)
    came_back = before - current
    new = current - before if before else set()
    print(f"left out: {len(current)} files ({len(came_back)} came back into the build)")
    if new and "--retry" in sys.argv:
        print("NOT on the list before, failing now:\n  " + "\n  ".join(sorted(new)))


if __name__ == "__main__":
    main()
