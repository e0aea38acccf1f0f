#!/usr/bin/env bash
# Runs a command with the stand-in server up: starts it (run.sh start) unless it is already running,
# runs "$@", then stops it if it started it here, and exits with the command's status.
# Example: bash stubs/server/with-server.sh mvn -B test
set -uo pipefail
HERE="$(cd "$(dirname "$0")" && pwd)"
PID_FILE="$HERE/build/server.pid"
STARTED=0
if ! { [ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null; }; then
    bash "$HERE/run.sh" start || exit 1
    STARTED=1
fi
"$@"
STATUS=$?
if [ "$STARTED" = 1 ]; then
    bash "$HERE/run.sh" stop
fi
exit $STATUS
