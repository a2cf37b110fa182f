-- Vector map of zone Z1, UTM zone 30 metres: the commune of Nantes and road D1 (PR 12+350 at its start, going east).
CREATE TABLE zonecommune (PK_UID INTEGER PRIMARY KEY, Geometry TEXT, nom TEXT);
INSERT INTO zonecommune VALUES (1, 'POLYGON((604804 5224521, 614804 5224521, 614804 5234521, 604804 5234521, 604804 5224521))', 'Nantes');
CREATE TABLE class2 (PK_UID INTEGER PRIMARY KEY, Geometry TEXT, id TEXT, axe TEXT, c2 TEXT, c3 TEXT, c4 TEXT, c5 TEXT, prs TEXT, distances TEXT, c8 TEXT, c9 TEXT, c10 TEXT, c11 TEXT, c12 TEXT, pr TEXT, abscisse TEXT);
INSERT INTO class2 VALUES (1, 'LINESTRING(609804 5229521, 611804 5229521)', 'T1', 'D1', '', '', '', '', '', '', '', '', '', '', '', '12', '350');
