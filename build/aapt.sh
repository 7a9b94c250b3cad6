#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unzip the AARs onto the class path, make R and the resource APK
# with Debian's aapt, and lay the sources that are in the build (src/main/java less build/excluded.txt) under
# target/src-included.
set -euo pipefail
target=$1; framework=$2
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  sum=$(md5sum < "$aar")
  if [ "$(cat "$dir/.md5" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$dir"; mkdir -p "$dir" && unzip -qo "$aar" -d "$dir" && echo "$sum" > "$dir/.md5"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  fi
  # lifecycle-runtime's res holds only <id> tags, which aapt v1 rejects
  if [ -d "$dir/res" ] && [ "$name" != lifecycle-runtime ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# assets: the libraries' (ThreeTenABP's time-zone data) and the app's, merged as the Android build does
rm -rf "$target/assets"; mkdir -p "$target/assets"
for d in "$target"/aar/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$target/assets/"; done
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/assets/"
assets=(-A "$target/assets")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/self-service.ap_"
# sources in the build
rm -rf "$target/src-included"; mkdir -p "$target/src-included"
( cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' ) | while IFS= read -r f; do
  skip=0
  while IFS= read -r pattern; do
    case "$pattern" in ''|'#'*) continue;; esac
    # shellcheck disable=SC2053
    if [[ "$f" == $pattern ]]; then skip=1; break; fi
  done < build/excluded.txt
  if [ $skip = 0 ]; then mkdir -p "$target/src-included/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$target/src-included/$f"; fi
done
