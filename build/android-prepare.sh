#!/usr/bin/env bash
# Run by the Maven build (generate-sources): stages the sources that compile, unpacks the AARs
# that Maven copied to target/aars, links all resources with aapt into target/resources.ap_ and R,
# and writes the config Robolectric reads.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# 1. sources: src/main/java and stubs/java, less the files listed in build/excluded/*.txt
rm -rf $T/staged/main && mkdir -p $T/staged/main
cp -r src/main/java/. $T/staged/main/
[ -d stubs/java ] && cp -r stubs/java/. $T/staged/main/
cat build/excluded/*.txt | { grep -v '^\s*\(#\|$\)' || true; } | sed 's#^src/main/java/##; s#^stubs/java/##' | while read -r f; do
  rm -f "$T/staged/main/$f"
done

# 2. AARs: classes on the class path, res/ to aapt
rm -rf $T/aar-res && mkdir -p $T/aar-res
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  case "$name" in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  if [ ! -f "$out/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" > /dev/null
    done
    touch "$out/.aar-$name"
  fi
  [ "$out" = "$T/test-classes" ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    # aapt v1 does not take three aapt2-only forms
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$T/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 3. one aapt call links the app's and the libraries' resources
res_args=(-S src/main/res)
for d in $T/aar-res/*; do res_args+=(-S "$d"); done
mkdir -p src/main/assets
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK_RES" -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_

# 4. what Robolectric reads
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.samvat.marathicalander
PROPS
