/*
 * Builds one static table that maps uppercase school abbreviations to integer ids. The table is
 * filled once, when the class is first initialized, and every caller then shares it through the
 * public field. Each abbreviation is paired with its id as a Kotlin Pair, and all the pairs are
 * handed together to Kotlin's mapOf, which produces the Map behind the field. There are no
 * methods, so every lookup reads the field directly.
 */
package app.sports;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Declared abstract and given no instance members, so it cannot be created with new and only
 * serves as a holder for the static table.
 */
public abstract class SchoolList {
    // School abbreviation paired with its numeric id
    public static final Map<String, Integer> schools;

    static {
        // Each pair uses the raw Pair type, so the compiler does not check that the first element
        // is a String and the second an Integer. The int literals are boxed to Integer here, which
        // lets the raw map result be assigned to Map<String, Integer> with only an unchecked
        // warning.
        Pair afa = new Pair("AFA", 2005);
        Pair akr = new Pair("AKR", 2006);
        // Ids follow no order relative to the keys. AKR maps to 2006 while ALA right after it maps
        // to 333, so an id can never be worked out from a pair's position.
        Pair ala = new Pair("ALA", 333);
        Pair app = new Pair("APP", 2026);
        Pair ariz = new Pair("ARIZ", 12);
        Pair ark = new Pair("ARK", 8);
        Pair army = new Pair("ARMY", 349);
        Pair arst = new Pair("ARST", 2032);
        Pair asu = new Pair("ASU", 9);
        Pair aub = new Pair("AUB", 2);
        Pair ball = new Pair("BALL", 2050);
        Pair bay = new Pair("BAY", 239);
        Pair bc = new Pair("BC", 103);
        Pair bgsu = new Pair("BGSU", 189);
        Pair bsu = new Pair("BSU", 68);
        Pair buff = new Pair("BUFF", 2084);
        Pair byu = new Pair("BYU", 252);
        Pair cal = new Pair("CAL", 25);
        Pair ccu = new Pair("CCU", 324);
        Pair cin = new Pair("CIN", 2132);
        Pair clem = new Pair("CLEM", 228);
        Pair clt = new Pair("CLT", 2429);
        Pair cmu = new Pair("CMU", 2117);
        Pair colo = new Pair("COLO", 38);
        Pair conn = new Pair("CONN", 41);
        Pair csu = new Pair("CSU", 36);
        Pair del = new Pair("DEL", 48);
        Pair duke = new Pair("DUKE", 150);
        Pair ecu = new Pair("ECU", 151);
        Pair emu = new Pair("EMU", 2199);
        Pair fau = new Pair("FAU", 2226);
        Pair fiu = new Pair("FIU", 2229);
        Pair fla = new Pair("FLA", 57);
        Pair fres = new Pair("FRES", 278);
        Pair fsu = new Pair("FSU", 52);
        Pair gaso = new Pair("GASO", 290);
        Pair gast = new Pair("GAST", 2247);
        Pair gt = new Pair("GT", 59);
        Pair haw = new Pair("HAW", 62);
        Pair hou = new Pair("HOU", 248);
        Pair ill = new Pair("ILL", 356);
        Pair ind = new Pair("IND", 84);
        Pair iowa = new Pair("IOWA", 2294);
        Pair isu = new Pair("ISU", 66);
        Pair jmu = new Pair("JMU", 256);
        Pair jvst = new Pair("JVST", 55);
        Pair kenn = new Pair("KENN", 338);
        Pair kent = new Pair("KENT", 2309);
        Pair ksu = new Pair("KSU", 2306);
        Pair ku = new Pair("KU", 2305);
        Pair lib = new Pair("LIB", 2335);
        Pair lou = new Pair("LOU", 97);
        Pair lsu = new Pair("LSU", 99);
        Pair lt = new Pair("LT", 2348);
        // The key keeps its hyphen, so a lookup must pass "M-OH" exactly. String keys match on
        // case and punctuation, so neither "MOH" nor "m-oh" finds this entry.
        Pair mOh = new Pair("M-OH", 193);
        Pair mass = new Pair("MASS", 113);
        Pair md = new Pair("MD", 120);
        Pair mem = new Pair("MEM", 235);
        Pair mia = new Pair("MIA", 2390);
        Pair mich = new Pair("MICH", 130);
        Pair minn = new Pair("MINN", 135);
        Pair miss = new Pair("MISS", 145);
        Pair miz = new Pair("MIZ", 142);
        Pair most = new Pair("MOST", 2623);
        Pair mrsh = new Pair("MRSH", 276);
        Pair msst = new Pair("MSST", 344);
        Pair msu = new Pair("MSU", 127);
        Pair mtsu = new Pair("MTSU", 2393);
        Pair navy = new Pair("NAVY", 2426);
        Pair ncst = new Pair("NCST", 152);
        Pair nd = new Pair("ND", 87);
        Pair ndsu = new Pair("NDSU", 2449);
        Pair neb = new Pair("NEB", 158);
        Pair nev = new Pair("NEV", 2440);
        Pair niu = new Pair("NIU", 2459);
        Pair nmsu = new Pair("NMSU", 166);
        Pair nw = new Pair("NW", 77);
        Pair odu = new Pair("ODU", 295);
        Pair ohio = new Pair("OHIO", 195);
        Pair okst = new Pair("OKST", 197);
        Pair ore = new Pair("ORE", 2483);
        Pair orst = new Pair("ORST", 204);
        Pair osu = new Pair("OSU", 194);
        Pair ou = new Pair("OU", 201);
        Pair pitt = new Pair("PITT", 221);
        Pair psu = new Pair("PSU", 213);
        Pair pur = new Pair("PUR", 2509);
        Pair rice = new Pair("RICE", 242);
        Pair rutg = new Pair("RUTG", 164);
        Pair sac = new Pair("SAC", 16);
        Pair scar = new Pair("SCAR", 2579);
        Pair sdsu = new Pair("SDSU", 21);
        Pair shsu = new Pair("SHSU", 2534);
        Pair sjsu = new Pair("SJSU", 23);
        Pair smu = new Pair("SMU", 2567);
        Pair stan = new Pair("STAN", 24);
        Pair syr = new Pair("SYR", 183);
        // The variable name spells out the ampersand, but the key itself is "TA&M", and lookups
        // must use that exact string.
        Pair taAndM = new Pair("TA&M", 245);
        Pair tcu = new Pair("TCU", 2628);
        Pair tem = new Pair("TEM", 218);
        Pair tenn = new Pair("TENN", 2633);
        Pair tex = new Pair("TEX", 251);
        Pair tlsa = new Pair("TLSA", 202);
        Pair tol = new Pair("TOL", 2649);
        Pair troy = new Pair("TROY", 2653);
        Pair ttu = new Pair("TTU", 2641);
        Pair tul = new Pair("TUL", 2655);
        Pair txst = new Pair("TXST", 326);
        Pair uab = new Pair("UAB", 5);
        Pair ucf = new Pair("UCF", 2116);
        Pair ucla = new Pair("UCLA", 26);
        Pair uga = new Pair("UGA", 61);
        Pair uk = new Pair("UK", 96);
        Pair ul = new Pair("UL", 309);
        Pair ulm = new Pair("ULM", 2433);
        Pair unc = new Pair("UNC", 153);
        Pair unlv = new Pair("UNLV", 2439);
        Pair unm = new Pair("UNM", 167);
        Pair unt = new Pair("UNT", 249);
        Pair usa = new Pair("USA", 6);
        Pair usc = new Pair("USC", 30);
        Pair usf = new Pair("USF", 58);
        Pair usm = new Pair("USM", 2572);
        Pair usu = new Pair("USU", 328);
        Pair utah = new Pair("UTAH", 254);
        Pair utep = new Pair("UTEP", 2638);
        Pair utsa = new Pair("UTSA", 2636);
        Pair uva = new Pair("UVA", 258);
        Pair van = new Pair("VAN", 238);
        Pair vt = new Pair("VT", 259);
        Pair wake = new Pair("WAKE", 154);
        Pair wash = new Pair("WASH", 264);
        Pair wis = new Pair("WIS", 275);
        Pair wku = new Pair("WKU", 98);
        Pair wmu = new Pair("WMU", 2711);
        Pair wsu = new Pair("WSU", 265);
        Pair wvu = new Pair("WVU", 277);
        // This is the last entry. A new school needs both a Pair here and its variable added to
        // the array below; otherwise the Pair is built but never reaches the map.
        Pair wyo = new Pair("WYO", 2751);

        // mapOf takes the pairs as varargs and keeps their order for iteration, so iterating the
        // map yields AFA first and WYO last. If two pairs shared a key, the later pair would
        // replace the earlier one. Every key in this list is distinct, so all pairs survive.
        // Calling get with an absent key returns null, and unboxing that null into an int throws
        // NullPointerException, so a caller must check containsKey or handle null first.
        schools = MapsKt.mapOf(new Pair[] {
                afa, akr, ala, app, ariz, ark, army, arst, asu, aub, ball, bay, bc, bgsu, bsu, buff, byu, cal, ccu, cin,
                clem, clt, cmu, colo, conn, csu, del, duke, ecu, emu, fau, fiu, fla, fres, fsu, gaso, gast, gt, haw, hou,
                ill, ind, iowa, isu, jmu, jvst, kenn, kent, ksu, ku, lib, lou, lsu, lt, mOh, mass, md, mem, mia, mich,
                minn, miss, miz, most, mrsh, msst, msu, mtsu, navy, ncst, nd, ndsu, neb, nev, niu, nmsu, nw, odu, ohio,
                okst, ore, orst, osu, ou, pitt, psu, pur, rice, rutg, sac, scar, sdsu, shsu, sjsu, smu, stan, syr, taAndM,
                tcu, tem, tenn, tex, tlsa, tol, troy, ttu, tul, txst, uab, ucf, ucla, uga, uk, ul, ulm, unc, unlv, unm,
                unt, usa, usc, usf, usm, usu, utah, utep, utsa, uva, van, vt, wake, wash, wis, wku, wmu, wsu, wvu, wyo
        });
    }
}
