#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into the class folders, res/ for aapt),
# then has Debian's aapt build R.java and the resources apk that Robolectric loads.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/android" "$target/generated-sources/aapt"

res_args=()
packages=()
for kind in main test; do
    classes="$target/classes"
    [ "$kind" = test ] && classes="$target/test-classes"
    for aar in "$target/aar/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        name="$(basename "$aar" .aar)"
        out="$target/aar-unpacked/$name"
        if [ ! -d "$out" ]; then
            mkdir -p "$out"
            unzip -qo "$aar" -d "$out"
            # aapt v1 does not know these aapt2 spellings.
            if [ -d "$out/res" ]; then
                find "$out/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                    -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' \
                    -e 's/<attr name="android:([^"]*)" format="[^"]*"/<attr name="android:\1"/g' \
                    -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g'
                find "$out/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g'
            fi
        fi
        [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
        for jar in "$out"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
        done
        if [ "$kind" = main ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
            res_args+=(-S "$out/res")
            if [ -f "$out/R.txt" ] && [ -s "$out/R.txt" ]; then
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
            fi
        fi
    done
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    "${assets[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/aapt" \
    "${extra[@]}" \
    -F "$target/android/resources.ap_"
