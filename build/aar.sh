#!/bin/bash
# Copy the app's sources, less the paths given in $1 (pom.xml's app.excludes), into
# target/src-main. Then unpack the AARs that maven-dependency-plugin listed, put their classes on the
# class path (target/classes, or target/test-classes for test-only AARs), run
# aapt over app + AAR res/, and compile R classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${2:-target}   # the build directory (pom.xml passes it)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/r-src $T/src-main
mkdir -p $T/src-main
(cd src/main/java && find . -type f) | while read -r f; do
  for x in ${1:-}; do case "${f#./}" in "$x"|"$x"/*) continue 2;; esac; done
  mkdir -p "$T/src-main/$(dirname "$f")" && cp -p "src/main/java/$f" "$T/src-main/$f"
done
mkdir -p $T/aar $T/classes $T/test-classes $T/r-src

tr ':' '\n' < $T/aars-main.txt > $T/aars-main.lst   # class path order = precedence
tr ':' '\n' < $T/aars-all.txt  > $T/aars-all.lst

RES_ARGS=()
PKGS=()
while read -r aar; do
  [ -n "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if grep -qxF "$aar" $T/aars-main.lst; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  [ "$out" = "$T/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt1 rejects: <id name=".."/> shorthand,
    # format= on android: attrs, forward @id/ references
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
done < $T/aars-all.lst

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -F $T/resources.ap_ -m -J $T/r-src

# Library R classes: tiny subclasses of the app's R classes (the JVM finds
# inherited static fields), instead of aapt --extra-packages, which writes a
# full copy of R per library (~3 MB each, ~15 s of javac for 45 AARs).
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APP_R=$T/r-src/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
NESTED=$(sed -n 's/.*public static class \([A-Za-z_]*\).*/\1/p' "$APP_R")
for pkg in $(printf "%s\n" "${PKGS[@]}" com.zennebex.commlibrary com.zennebex.widgetlibrary | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  f=$T/r-src/${pkg//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $NESTED; do echo "  public static class $c extends $APP_PKG.R.$c {}"; done
    echo "}"; } > "$f"
done
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes $(find $T/r-src -name '*.java')
