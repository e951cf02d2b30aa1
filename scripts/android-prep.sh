#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# dependency:copy-dependencies put the AAR files in target/aar-files/{main,test}.
#  0. the source set: src/main/java and stubs/ (but stubs/server, the backend stand-in that the
#     tests run beside the app) less the files named in the exclusion list,
#     linked into target/sources (the one directory both compilers read)
#  1. unpack each AAR into target/aars/<name>/ (classes.jar, libs/, res/, R.txt, manifest)
#  2. explode classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test)
#  3. aapt v1: link app res + all AAR res against Debian's framework-res.apk (API 29);
#     R.java for the app package + every AAR package with a non-empty R.txt;
#     binary resources apk for Robolectric (android_resource_apk)
# usage: scripts/android-prep.sh <basedir> <builddir> <app package> <exclusion list>
set -euo pipefail
base=$1; out=$2; pkg=$3; excluded=$4

src="$out/sources"
rm -rf "$src"; mkdir -p "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|'
 if [ -d "$base/stubs" ]; then cd "$base/stubs" && find . -path ./server -prune -o -type f \( -name '*.java' -o -name '*.kt' \) -print | sed 's|^\./|stubs/|'; fi) |
  sort > "$out/all-sources.txt"
grep -vE '^\s*(#|$)' "$excluded" | sort > "$out/excluded-sorted.txt" || true
comm -23 "$out/all-sources.txt" "$out/excluded-sorted.txt" | while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$src/$(dirname "$rel")"; ln -s "$base/$f" "$src/$rel"
done

explode() {  # $1 = aar file, $2 = unpack dir, $3 = class output dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  unzip -q -o "$1" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$2" 2>/dev/null || true
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d "$3"
    # Kotlin reads a library's top-level functions through its META-INF/*.kotlin_module
    [ -f "$j" ] && unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d "$3" 2>/dev/null || true
  done
  return 0
}
for f in "$out"/aar-files/main/*.aar; do explode "$f" "$out/aars/$(basename "$f" .aar)" "$out/classes"; done
for f in "$out"/aar-files/test/*.aar; do [ -f "$f" ] && explode "$f" "$out/test-aars/$(basename "$f" .aar)" "$out/test-classes"; done

gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$base/src/main/res")          # app first: the leftmost -S wins on conflicts
pkgs=()
for d in "$out"/aars/*/; do
  # the old support library gives classes only: its resources are androidx.core's under older formats
  case $(basename "$d") in support-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -A "$base/src/main/assets" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"
echo "android-prep: $(wc -l < "$out/excluded-sorted.txt") sources excluded, $(ls "$out"/aar-files/main | wc -l) main AARs, R for $pkg + ${#pkgs[@]} library packages"
