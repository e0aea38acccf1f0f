#!/usr/bin/env bash
# Puts the AAR libraries' classes on the class path and runs aapt over the app's and the
# libraries' resources, generating R for the app, its ui module and each library package.
# Called by Maven (generate-sources) with the build directory.
set -euo pipefail
bd=$1
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$bd/classes" "$bd/test-aar-classes" "$bd/generated-sources/r" "$bd/aar"
res_args=()
packages=(com.zenvito.agent.ui)
for scope in main test; do
  [ "$scope" = main ] && dest="$bd/classes" || dest="$bd/test-aar-classes"
  for aar in "$bd/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$bd/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      case " ${packages[*]} " in *" $pkg "*) ;; *) packages+=("$pkg");; esac
    fi
  done
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$bd/generated-sources/r" -F "$bd/resources.ap_" \
  -S "$top/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra"
