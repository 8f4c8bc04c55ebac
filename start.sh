#!/usr/bin/env bash
# Starts the app under Robolectric: ./start.sh [taps] [-Dactivity=... -Dextras=k=v,...]  (see README.md)
cd "$(dirname "$0")"
taps="${1:-}"; shift || true
mode=LEGACY; [ "$(uname -m)" = x86_64 ] && mode=NATIVE
exec mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
    -Drobolectric.graphicsMode=$mode "-Dtaps=$taps" "$@"
