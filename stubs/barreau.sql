-- Winter-viability bars of zone Z1 (version 1): bar B1 on road D1.
CREATE TABLE barreau (PK_UID INTEGER PRIMARY KEY, Geometry TEXT, id TEXT, troncon_id TEXT, libelle TEXT, cch TEXT);
INSERT INTO barreau VALUES (1, 'LINESTRING(609804 5229521, 611804 5229521)', 'B1', 'T1', 'RD 12', 'C1');
PRAGMA user_version = 1;
