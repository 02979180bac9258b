#!/usr/bin/env bash
# Unpacks each aar of target/aar: its classes go into target/classes (this module's jar), its resources
# are compiled by aapt2 into target/res-flat/<name>.zip, and its package goes into target/packages.txt,
# so that the app can link them and generate an R class for each library package.
set -euo pipefail
target=$1
aapt2=$2
mkdir -p "$target/aars" "$target/classes" "$target/res-flat"
: > "$target/packages.txt.new"
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f "$target/res-flat/$name.zip" ] || "$aapt2" compile --dir "$dir/res" -o "$target/res-flat/$name.zip"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/packages.txt.new"
    fi
done
sort -u "$target/packages.txt.new" > "$target/packages.txt"
rm "$target/packages.txt.new"
