#!/usr/bin/env bash
# Build step (Maven runs it in generate-sources): unpacks the AARs that Maven copied to $1,
# puts their classes in target/classes, links src/main/res with their resources through
# Debian's aapt into target/resources.ap_, writes the AARs' R classes and the test_config.properties
# through which Robolectric loads those resources. The app's own R.java is committed.
set -euo pipefail
aars=$1 target=$2 android_jar=$3
base=$(cd "$(dirname "$0")" && pwd)
classes=$target/classes gen=$target/generated-sources/r
mkdir -p "$classes/com/android/tools" "$gen"

res_args=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [[ ! -d $dir || $aar -nt $dir ]]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt2's shorthands that aapt reads otherwise: <id> items, and android: attributes that
    # a styleable names with a format.
    if [[ -d $dir/res/values ]]; then
      sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$dir"/res/values/values.xml
    fi
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
  if [[ -s $dir/R.txt ]]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$android_jar" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
# The committed com.lanmerio.feikuai.R holds the same ids (res/values/public.xml pins them).
rm -f "$gen/com/lanmerio/feikuai/R.java"

cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanmerio.feikuai
EOF
