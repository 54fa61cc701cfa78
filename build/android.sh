#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): Maven puts no AAR on a class path and aapt is
# not a Maven plugin, so this script
#  1. unpacks each AAR's classes.jar where javac and the tests see it (androidx.test ones: test classes),
#  2. runs Debian's aapt over src/main/res and the AARs' res: R.java for the app and each library
#     package with resources (constant ids), and the resource package Robolectric loads,
#  3. writes com/android/tools/test_config.properties naming that package for Robolectric.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "android.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
rm -rf "$target/aar-res"
res_args=() packages=()
for aar in "$target"/aar/*.aar; do
	name=$(basename "$aar" .aar)
	work="$target/aar-res/$name"
	mkdir -p "$work"
	unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' -d "$work" 2>/dev/null || true
	case "$name" in
		monitor-*|espresso-*) dest="$target/test-classes" ;;
		*) dest="$target/classes" ;;
	esac
	for jar in "$work"/classes.jar "$work"/libs/*.jar; do
		[ -f "$jar" ] && { unzip -qq -o "$jar" -d "$dest" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; }
	done
	if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
		res_args+=(-S "$work/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)")
	fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
	-M "$root/src/main/AndroidManifest.xml" \
	-S "$root/src/main/res" "${res_args[@]}" \
	-I "$framework" \
	--extra-packages "$extra" \
	-J "$target/generated-sources/r" \
	-F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.pellazo.kaikai
PROPS
