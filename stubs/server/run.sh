#!/usr/bin/env bash
# Builds and runs the stand-in server (src/standin) on 127.0.0.1.
#   run.sh start [port]   build, start in the background, wait until the port answers (pid in build/server.pid,
#                         log in build/server.log)
#   run.sh stop           stop the one started by "start"
#   run.sh run [port]     build and run in the foreground
# Port: argument, else $STANDIN_PORT, else 18092 (the port in res/values/settings.xml).
set -euo pipefail
cd "$(dirname "$0")"
CMD="${1:-run}"
PORT="${2:-${STANDIN_PORT:-18092}}"
REPO="${M2_REPO:-$HOME/.m2/repository}"
FASTJSON="$REPO/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar"
PID_FILE=build/server.pid

build() {
    if [ ! -f "$FASTJSON" ]; then
        mvn -q dependency:get -Dartifact=com.alibaba:fastjson:1.2.83
    fi
    rm -rf build/classes
    mkdir -p build/classes
    javac -encoding UTF-8 -nowarn -d build/classes -cp "$FASTJSON" $(find src -name '*.java')
}

running() {
    [ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null
}

case "$CMD" in
    run)
        build
        exec java -Dfile.encoding=UTF-8 -cp "build/classes:$FASTJSON" standin.Main "$PORT"
        ;;
    start)
        if running; then
            echo "stand-in server already running (pid $(cat "$PID_FILE"))"
            exit 0
        fi
        build
        nohup java -Dfile.encoding=UTF-8 -cp "build/classes:$FASTJSON" standin.Main "$PORT" > build/server.log 2>&1 &
        echo $! > "$PID_FILE"
        for _ in $(seq 1 100); do
            if running && (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
                echo "stand-in server on http://127.0.0.1:$PORT (pid $(cat "$PID_FILE"), log stubs/server/build/server.log)"
                exit 0
            fi
            if ! running; then
                break
            fi
            sleep 0.2
        done
        echo "stand-in server did not start:" >&2
        cat build/server.log >&2
        exit 1
        ;;
    stop)
        if running; then
            kill "$(cat "$PID_FILE")"
            echo "stand-in server stopped"
        fi
        rm -f "$PID_FILE"
        ;;
    *)
        echo "usage: $0 start|stop|run [port]" >&2
        exit 2
        ;;
esac
