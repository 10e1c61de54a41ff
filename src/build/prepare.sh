#!/usr/bin/env bash
# Run by Maven at generate-sources: $1 = target dir, $2 = the pom's leave-out list.
# 1. unpacks the AARs (classes to target/classes, res for aapt);
# 2. compiles the manifest and res with Debian's aapt into target/resources.ap_ and the R classes;
# 3. copies src/main/java, less the leave-out list, to target/staged-src for kotlinc and javac.
set -euo pipefail
B=$(cd "$1" && pwd); P=$(cd "$B/.." && pwd); AARS=$B/aars; FW=/usr/share/android-framework-res/framework-res.apk

rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$B"/aar-files/*.aar; do d="$AARS/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); done
# AGP-written XML -> aapt v1
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g'
find "$AARS" \( -path '*/res/layout*' -o -path '*/res/menu*' -o -path '*/res/xml*' \) -name '*.xml' -print0 \
  | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
mkdir -p "$B/classes"
for j in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do [ -f "$j" ] && (cd "$B/classes" && jar xf "$j"); done
rm -rf "$B/classes/META-INF"

res=(); pkgs=(com.renriren.bubble com.renriren.tangram com.renriren.more com.renriren.plumber com.zentalor.base)
for d in $(ls -d "$AARS"/*/ | awk '/material/{print 0,$0;next}{print 1,$0}' | sort | cut -d' ' -f2-); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
GEN=$B/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$P/src/main/assets" ] && ASSETS=(-A "$P/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$P/src/main/AndroidManifest.xml" \
  -S "$P/src/main/res" "${res[@]}" "${ASSETS[@]}" -I "$FW" --min-sdk-version 21 --target-sdk-version 34 \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -J "$GEN" -F "$B/resources.ap_"

mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.renriren.studymath
EOF

ST=$B/staged-src; rm -rf "$ST"; mkdir -p "$ST"
mapfile -t pats < <(printf '%s\n' "${2:-}" | sed -E 's/^[[:space:]]+//' | grep -vE '^(#|$)' | awk '{print $1}')
(cd "$P/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
  for p in "${pats[@]}"; do [[ $f == $p ]] && continue 2; done
  mkdir -p "$ST/$(dirname "$f")"; cp "$P/src/main/java/$f" "$ST/$f"
done
