#!/bin/bash
# Creates the SCM service's databases on the local MariaDB and loads the schema (SCM, common, and the stand-ins of other modules' tables).
set -euo pipefail
cd "$(dirname "$0")/.."
DB="mariadb -uroot"
for d in acme_scm acme_common acme_tenant acme_document acme_inventory; do
	$DB -e "DROP DATABASE IF EXISTS $d; CREATE DATABASE $d CHARACTER SET utf8mb4"
done
$DB acme_scm < 002_data/src/main/resources/schema/scm.sql
$DB acme_common < 002_data/src/main/resources/schema/common.sql
for f in stubs/schema/*.sql; do
	[ -e "$f" ] && $DB "$(basename "$f" .sql)" < "$f"
done
echo "schema loaded"
