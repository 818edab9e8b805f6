#!/usr/bin/env bash
# Development aid: compiles the Java files of target/src with javac alone (after `mvn generate-sources`), so
# that their errors show while the Kotlin files still fail; references to Kotlin classes show up as missing.
# Usage: build/javac-check.sh [path-prefix under target/src to report on, e.g. de/selvivo/android/model]
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
rm -rf target/javac-check && mkdir -p target/javac-check
find target/src -name '*.java' > target/javac-files.txt
javac -proc:none -nowarn -Xmaxerrs 5000 -encoding UTF-8 -d target/javac-check \
  -cp "target/classes:$(cat target/cp.txt)" @target/javac-files.txt 2>&1 | grep -E "^target/src/${1:-}" | sort | uniq
