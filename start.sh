#!/usr/bin/env bash
# Starts the app under Robolectric with the backend stand-in (see README): builds, then runs
# com.zalvabex.feichang.start.AppStart on the test class path, reading the user's answers from
# standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" com.zalvabex.feichang.start.AppStart
