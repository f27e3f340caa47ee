#!/usr/bin/env bash
# usage: aapt.sh BASEDIR TARGET FRAMEWORK_RES
# Packages src/main/res (+ assets) with the rewritten AAR res/ trees into TARGET/res.apk and writes R.java for the
# library packages only into TARGET/generated-sources/r: the com.peldetra R classes are committed.
set -euo pipefail
B=$1; T=$2; FW=$3
S=(); P=()
for d in "$T"/aar-res/*/res; do S+=(-S "$d"); done
for m in "$T"/aars/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ -d "$(dirname "$m")/res" ] && P+=("$p")
done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
rm -rf "$T/r-all" "$T/generated-sources/r" "$T/res-aapt"; mkdir -p "$T/r-all" "$T/generated-sources/r"
# aapt1 wants attr as type 0x7f01: swap attr and anim here, and back in the output (swap-types.py)
cp -r "$B/src/main/res" "$T/res-aapt"
sed -i -e 's/\(type="attr" .* id="0x7f\)03/\101/' -e 's/\(type="anim" .* id="0x7f\)01/\103/' "$T/res-aapt/values/public.xml"
aapt package -f -m --auto-add-overlay -J "$T/r-all" -M "$B/src/main/AndroidManifest.xml" -S "$T/res-aapt" "${S[@]}" \
  "${A[@]}" -I "$FW" --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" -F "$T/res.apk" --output-text-symbols "$T"
python3 "$B/tools/swap-types.py" "$T/res.apk" "$T/r-all"
python3 "$B/tools/restore-attrs.py" "$T/r-all"
(cd "$T/r-all" && find . -name R.java ! -path './com/peldetra/*' -exec cp --parents {} "$T/generated-sources/r" \;)
