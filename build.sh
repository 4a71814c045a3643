#!/usr/bin/env bash
# Builds the app and runs its tests from a clean checkout: installs what the build needs when it is
# missing (aapt, Android's framework resources, python3 for the schedule server's stand-in), turns
# the AARs into class-path jars and compiles the resources (aar.sh), then runs mvn test. Extra
# arguments go to mvn, e.g. the start command: bash build.sh -q -Dtest=Launch -Ddata=stubs/sample-schedule.json
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v python3 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res python3 >/dev/null
fi
repo_opt=()
[ -n "${M2_REPO:-}" ] && repo_opt=("-Dmaven.repo.local=$M2_REPO")
bash aar.sh
mvn -B "${repo_opt[@]}" test "$@"
