#!/bin/bash
# Creates the SCM service's databases on the local MariaDB and loads the schema (SCM, common, and the stand-ins of other modules' tables).
set -euo pipefail
cd "$(dirname "$0")/.."
# DB_PREFIX (default acme) names the databases: acme_scm, acme_common, acme_tenant, acme_document, acme_inventory
P=${DB_PREFIX:-acme}
DB="mariadb -uroot"
for d in scm common tenant document inventory; do
	$DB -e "DROP DATABASE IF EXISTS ${P}_$d; CREATE DATABASE ${P}_$d CHARACTER SET utf8mb4"
done
$DB ${P}_scm < 002_data/src/main/resources/schema/scm.sql
$DB ${P}_common < 002_data/src/main/resources/schema/common.sql
for f in 002_data/src/main/resources/schema/procedures/*.sql; do
	[ -e "$f" ] && $DB ${P}_scm < "$f"
done
for f in stubs/schema/acme_*.sql; do
	[ -e "$f" ] && $DB "${P}_$(basename "$f" .sql | sed 's/^acme_//')" < "$f"
done
echo "schema loaded"
