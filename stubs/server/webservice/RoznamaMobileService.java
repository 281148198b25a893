/*
 * Serves the app's SOAP calls from in-memory tables: the constructor loads the seed records,
 * handle checks the path and SOAPAction, collects the operation's child elements as string
 * parameters and passes them to answer, and json writes the map that answer returns. Every reply
 * is a map from one or more table names to lists of string maps, or a single Error Message entry.
 * Reads go through entities, units, litigations and notices, so a user sees only records of the
 * companies in the user's Entities list. Inserts and updates change the stored record maps in
 * place, so later calls in the same run see them; nothing is written back to the seed file.
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for RoznamaMobileService.asmx, the SOAP web service that the app talks to and that
 * can't be had here. It listens on 127.0.0.1, takes the operation from the first element in
 * soap:Body, which the SOAPAction header must name as a SOAP 1.1 service requires, and its
 * parameters from that element's children, and answers with a JSON object,
 * which is what the app reads from the start of each reply. Every answer is computed from the
 * records of seed-data.txt beside this file, and the updates change those records while the
 * service runs.
 *
 * Start: java stubs/server/webservice/RoznamaMobileService.java PORT [SEED_FILE]
 */
public class RoznamaMobileService {
    /**
     * A relative path, so when no seed file is given the service must be started from the project
     * root.
     */
    static final String SEED = "stubs/server/webservice/seed-data.txt";
    /**
     * Body is looked up in this namespace only; an envelope of another SOAP version has no such
     * Body, and the null that follows ends in a 500 reply.
     */
    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The fields of one notice status log entry, in the order of the NoticeStatusDetails reply. */
    static final List<String> LOG_KEYS = Arrays.asList("NoticeLogOID", "NoticeDt", "Status", "DeliveryMode",
            "DeliveryDetails", "NoticeContent", "Comment", "CreatedDate", "AuthorizedSignatory", "AppealFilingDt",
            "IsFullPaymentReceived", "FullPaymentAmount", "IsPartPaymentReceived", "PartPaymentAmount", "ModeofPayment",
            "RealisationintoAccount", "IsReplyReceived", "IsStatutoryPeriodOver", "FurtherAction",
            "TotalOutstandingAmount", "IsAmountRecovered", "AmountRecoveredPostNotice", "IsNPAToBeDeclared",
            "IsEntireAmountDisputed", "ReplyDate", "ActualOccupantDetails", "VenueofAction", "DateofAction",
            "TimeofAction", "PropertyDetails", "PanchnamaDetails", "InventoryDetails", "DateofOrder", "ValuerName",
            "ValuerDetails", "DateofValueRpt", "ReservePrice", "PossessionType", "SaleType", "BuyerDetails",
            "SaleProceedAmount", "AppropriationSaleProceed", "AmountAppropriationSaleProceed", "IsAmountOutstanding",
            "IsProposedForLitigation", "HasSaleCertificate", "DateofFilingApplication", "NameofBankOfficer",
            "IsReductionOfReservePrice", "RevisedReservePrice", "DateofReduction", "CDRSDR");

    /**
     * Taken once at construction: seed offsets such as @+2 and every today-based window use this
     * date for the whole run, even past midnight.
     */
    final LocalDate today = LocalDate.now();
    /**
     * Table name to records in seed order; find and the other helpers hand out these very maps, so
     * a change to one is a change to the service's data.
     */
    final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    /**
     * Null until start, so port and stop fail before it.
     */
    private HttpServer server;

    /**
     * Port 0 lets the system pick a free port, which port() then reports; without a port argument
     * the call fails on args[0].
     */
    public static void main(String[] args) throws IOException {
        RoznamaMobileService service = new RoznamaMobileService(Paths.get(args.length > 1 ? args[1] : SEED));
        service.start(Integer.parseInt(args[0]));
        System.out.println("RoznamaMobileService.asmx on 127.0.0.1:" + service.port());
    }

    /**
     * Reads the seed file: "[table]" starts a table, and each other line that is neither blank nor
     * a comment is a record of tab-separated key=value pairs. "@+N" or "@-N" stands for the day N
     * days after or before today.
     */
    public RoznamaMobileService(Path seed) throws IOException {
        // A record line before the first [name] header finds table null and fails at add.
        List<Map<String, String>> table = null;
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            // Only a # in the first column marks a comment.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                table = new ArrayList<>();
                // The name runs up to the first ]; a repeated header puts a new list under the
                // same name, so the earlier records of that table are dropped.
                tables.put(line.substring(1, line.indexOf(']')), table);
                continue;
            }
            Map<String, String> record = new LinkedHashMap<>();
            // Each pair splits at its first =, so a value may itself hold =, while a pair with no
            // = makes substring throw. With today as day D, the value @-3 becomes D minus three
            // days in yyyy-MM-dd and @+0 is D itself; @5, having no sign, stays as written.
            for (String pair : line.split("\t")) {
                String value = pair.substring(pair.indexOf('=') + 1);
                record.put(pair.substring(0, pair.indexOf('=')),
                        value.matches("@[+-]\\d+") ? today.plusDays(Long.parseLong(value.substring(1))).toString() : value);
            }
            table.add(record);
        }
        // Alert dates are derived only where the seed gives none, from the hearing's own date, so
        // each such hearing needs a Hearingdate that is empty or in yyyy-MM-dd.
        for (Map<String, String> hearing : table("hearings")) {
            if (!hearing.containsKey("FirstAlertDate")) {
                putAlerts(hearing, hearing.get("Hearingdate"));
            }
        }
    }

    /**
     * Binds the loopback address only and sends every path to handle, which itself answers 404 for
     * anything but the .asmx path.
     */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Any exception from parsing through answer becomes a 500 reply carrying the exception's text,
     * while an error map returned by answer itself still goes out with 200.
     */
    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object reply;
        try {
            if (!exchange.getRequestURI().getPath().endsWith("/RoznamaMobileService.asmx")) {
                code = 404;
                reply = error("No service at " + exchange.getRequestURI().getPath());
            } else {
                Element body = (Element) parser().parse(exchange.getRequestBody()).getElementsByTagNameNS(SOAP, "Body").item(0);
                // Whitespace text between elements is skipped to reach the operation element.
                Element operation = firstElement(body.getFirstChild());
                // A missing header reads as the text null and so fails the check; quotes are
                // stripped, so a quoted action still matches the operation's name under the
                // tempuri prefix.
                String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
                if (!action.equals("http://tempuri.org/" + operation.getLocalName())) {
                    throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
                }
                Map<String, String> p = new LinkedHashMap<>();
                // Parameters are the operation's child elements by local name with trimmed text; a
                // repeated name keeps its last value and nested elements collapse into their text.
                for (Element e = firstElement(operation.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
                    p.put(e.getLocalName(), e.getTextContent().trim());
                }
                reply = answer(operation.getLocalName(), p);
            }
        } catch (Exception e) {
            code = 500;
            reply = error(String.valueOf(e));
        }
        // json gives at least two characters, so the length is never 0, which sendResponseHeaders
        // would take as a request for chunked encoding.
        byte[] bytes = json(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Namespace awareness is what makes getElementsByTagNameNS and getLocalName work; without it
     * local names are null.
     */
    private static javax.xml.parsers.DocumentBuilder parser() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    /**
     * Returns the node itself when it is an element, else the next element sibling, or null when
     * none is left.
     */
    private static Element firstElement(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    /** One reply per operation, computed from the records and the request's parameters. */
    Object answer(String operation, Map<String, String> p) {
        // A missing UserOID looks up the empty string; an unknown user is null, and the scoping
        // helpers turn null into no companies, so most reads answer empty lists instead of errors.
        Map<String, String> user = find("users", "UserID", p.getOrDefault("UserOID", ""));
        switch (operation) {
            case "ValidateUser": {
                // Unknown login and wrong password give the same message, in a 200 reply.
                Map<String, String> u = find("users", "Login Id", p.get("LoginId"));
                if (u == null || !u.get("Password").equals(p.get("Password"))) {
                    return error("Invalid Login Id or Password");
                }
                return reply("Table", Arrays.asList(pick(u, "STATUS", "UserID", "Login Id", "User Role", "RoleDesc",
                        "UserName", "MOBILE", "ClientCode", "TerminologyToEntity", "TerminologyToUnit")));
            }
            case "UpdateUserInfo":
                if (user == null) {
                    return error("Unknown user " + p.get("UserOID"));
                }
                // Kept on the user record for the rest of the run; no other operation here reads
                // them.
                user.put("UserToken", p.get("UserToken"));
                user.put("AppType", p.get("AppType"));
                return reply("Table", Arrays.asList(pick(user, "STATUS")));
            case "CauseListStatusStatistic": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> entity : entities(user)) {
                    Map<String, String> row = new LinkedHashMap<>();
                    // Company holds the row's position, counting from 1, and Company1 the
                    // company's name.
                    row.put("Company", String.valueOf(rows.size() + 1));
                    row.put("Company1", entity.get("EntityName"));
                    row.put("Cause List Today", count(causeList(user, entity.get("EntityOID"), "CauseListToday")));
                    row.put("Cause List Week", count(causeList(user, entity.get("EntityOID"), "CauseListWeek")));
                    rows.add(row);
                }
                Map<String, Object> reply = reply("Cause List", rows);
                // These two totals count all the user's litigations and notices whatever their
                // status, unlike the cause-list counts, which take open cases only.
                reply.put("Litigation Count", Arrays.asList(row("LitigationCount", count(litigations(user)))));
                reply.put("Notice Count", Arrays.asList(row("NoticeCount", count(notices(user)))));
                return reply;
            }
            case "CauseListStatusDrillDown":
                // The entity is fixed at 0, so every company of the user is listed; any command
                // other than CauseListToday, null included, gives the seven-day list.
                return reply("Cause List Status DrillDown", drillDown(causeList(user, "0", p.get("strCommandName"))));
            // strCommandName must be one of hearingCount's four results, and a missing one throws
            // and gives 500. The window end is read from dtTo here but from dtUpto in
            // HearingDashboard.
            case "HearingDashboardDrillDown":
                return reply("Hearing Dashboard DrillDown", drillDown(litigations(user).stream()
                        .filter(l -> is(p.get("intEntityOID"), l.get("EntityOID")) && is(p.get("intUnitOID"), l.get("UnitOID"))
                                && is(p.get("intLegalNatureOID"), l.get("LegalNatureOID")) && "1".equals(l.get("StatusOID"))
                                && p.get("strCommandName").equals(hearingCount(l, p.get("dtFrom"), p.get("dtTo"))))
                        .collect(Collectors.toList())));
            case "GetMasterData": {
                // Only companies and units are scoped to the user; the other lists are whole
                // tables with every column.
                Map<String, Object> reply = reply("Entity", pickAll(entities(user), "EntityName", "EntityOID", "IsDeleted"));
                reply.put("LegalNature", table("legal_natures"));
                reply.put("Classification", table("classifications"));
                reply.put("Litigation Category", table("litigation_categories"));
                reply.put("Unit", units(user, "0"));
                reply.put("Status", table("litigation_statuses"));
                reply.put("Legal SubNature", table("legal_sub_natures"));
                reply.put("Notice Category", table("notice_categories"));
                reply.put("Notice Sub Category", table("notice_sub_categories"));
                return reply;
            }
            case "HearingDashboard": {
                // Entity 0 gives one row per company of the user; any other value gives one row
                // per unit of that company.
                boolean byEntity = "0".equals(p.get("intEntity"));
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> group : byEntity ? entities(user) : units(user, p.get("intEntity"))) {
                    String oid = group.get(byEntity ? "EntityOID" : "UnitOID");
                    Map<String, String> row = new LinkedHashMap<>();
                    // Under these keys go the unit's OID and name when rows are per unit.
                    row.put("Company/UnitOID", oid);
                    row.put("Company/Unit", group.get(byEntity ? "EntityName" : "UnitName"));
                    String[][] counts = {{"Upcoming Hearing", "UpcomingHearing"}, {"Not Updated Hearing", "NotUpdatedHearing"},
                            {"Hearing Date Not Available", "HearingDateNotAvailable"}, {"Non Hearing Board Cases", "NonHearingBoardCases"}};
                    // A litigation whose next hearing is not before today but falls outside
                    // [dtFrom, dtUpto] gets null from hearingCount and is counted in none of the
                    // four columns.
                    for (String[] c : counts) {
                        row.put(c[0], count(litigations(user).stream()
                                .filter(l -> oid.equals(l.get(byEntity ? "EntityOID" : "UnitOID")) && "1".equals(l.get("StatusOID"))
                                        && is(p.get("intLegalNatureOID"), l.get("LegalNatureOID"))
                                        && c[1].equals(hearingCount(l, p.get("dtFrom"), p.get("dtUpto"))))
                                .collect(Collectors.toList())));
                    }
                    rows.add(row);
                }
                return reply("Hearing Dashboard", rows);
            }
            case "GetLitigationSummary":
                // CategoryType is checked through the litigation's legal nature, which holds the
                // category; Textsearch is matched after litigationView, so derived names such as
                // the company or the stage can be found.
                return reply("Litigation Summary", pickAll(litigations(user).stream()
                        .filter(l -> is(p.get("Entity"), l.get("EntityOID")) && is(p.get("Unit"), l.get("UnitOID"))
                                && is(p.get("ClassificationType"), l.get("ClassificationTypeOID"))
                                && is(p.get("CaseType"), l.get("CaseTypeOID"))
                                && is(p.get("CategoryType"), find("legal_natures", "LegalNatureOID", l.get("LegalNatureOID")).get("LitigationCategoryOID"))
                                && is(p.get("Status"), l.get("StatusOID")) && is(p.get("LegalNature"), l.get("LegalNatureOID"))
                                && is(p.get("LegalSubNature"), l.get("LegalSubNatureOID")))
                        .map(this::litigationView).filter(v -> matches(v, p.get("Textsearch"))).collect(Collectors.toList()),
                        "LitigationOID", "LitigationID", "EntityUnit", "TypeName", "CaseTypeName", "LegalNatureName",
                        "LegalSubNatureName", "CaseNumber", "Hearingdate", "StageName", "ManagerName", "MatterHandledBy",
                        "CustomerID", "Title", "EstimatedCost", "CaseFileDt"));
            case "GetUnitsForEntityOID":
                return reply("Get Units for Entity OID", pickAll(units(user, p.get("EntityOID")), "UnitOID", "UnitName"));
            // Not scoped by user, like the other look-ups of categories, natures and sub-natures.
            case "GetLegalNatureByCategoryOID":
                return reply("Get Legal Nature By Category OID", pickAll(where("legal_natures", "LitigationCategoryOID", p.get("CategoryOID")),
                        "LegalNatureOID", "LegalNatureName"));
            case "GetSubNatureByLegalNatureOID":
                return reply("Get SubNature By LegalNature OID", pickAll(where("legal_sub_natures", "LegalNatureOID", p.get("LegalNatureOID")),
                        "LegalSubNatureName", "LegalSubNatureOID"));
            case "LitigationDetails":
                // Empty when the litigation is not of one of the user's companies.
                return reply("Litigation Details", pickAll(litigation(user, p.get("LitigationOID")).stream().map(this::litigationView)
                        .collect(Collectors.toList()), "LitigationOID", "LitigationID", "Unit", "Entity", "Classification",
                        "CaseTypeName", "CourtType", "CourtName", "LegalNatureName", "LegalSubNatureName", "CaseNumber",
                        "CaseFillingDate", "DateofNotice", "Status", "CoParties", "CounterParties", "CompanyAdvocate",
                        "CounterAdvocate", "CompleteStatus", "HandledByName", "ManagerName", "StageName", "RiskName", "BriefFacts"));
            case "NextHearingAndStageDetails": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> l : litigation(user, p.get("LitigationOID"))) {
                    List<Map<String, String>> hearings = hearings(l);
                    // Walking back from the last hearing gives newest first, so row 0 is the next
                    // hearing.
                    for (int i = hearings.size() - 1; i >= 0; i--) {
                        // A copy, because the dates below are rewritten in display form; changing
                        // the stored record would break hearingCount's yyyy-MM-dd comparisons.
                        Map<String, String> h = new LinkedHashMap<>(hearings.get(i));
                        // A hearing whose stage is not in stages makes get fail on null, and the
                        // call answers 500.
                        h.put("StageName", find("stages", "CaseTypeStageOID", h.get("CaseTypeStageOID")).get("Stage"));
                        for (String date : new String[]{"Hearingdate", "FirstAlertDate", "SecondAlertDate", "ThirdAlertDate"}) {
                            h.put(date, display(h.get(date)));
                        }
                        h.put("HearingEvent", "Yes".equals(h.get("IsNonHearingCase")) ? "Non Hearing" : "Hearing");
                        Map<String, String> by = find("users", "UserID", h.get("UserOID"));
                        h.put("AttendedBy", by == null ? "" : by.get("UserName"));
                        h.put("CaseNumber", l.get("CaseNumber"));
                        rows.add(pick(h, "LitigationStageHearingOID", "StageName", "Hearingdate", "FirstAlertDate",
                                "SecondAlertDate", "ThirdAlertDate", "StageDescription", "HearingEvent", "AttendedBy",
                                "AdditionalEmailID", "CaseNumber"));
                    }
                }
                return reply("Next Hearing And Stage Details", rows);
            }
            case "GetStages": {
                Map<String, String> l = find("litigations", "LitigationOID", p.get("LitigationOID"));
                // Not scoped by user; an unknown litigation gives an empty list.
                return reply("Litigation Stages", pickAll(l == null ? new ArrayList<>() : where("stages", "CaseTypeOID", l.get("CaseTypeOID")),
                        "CaseTypeStageOID", "Stage"));
            }
            case "InsertNextHearingAndStage":
            case "UpdateLastHearingAndStage": {
                List<Map<String, String>> l = litigation(user, p.get("LitigationOID"));
                if (l.isEmpty()) {
                    return error("No litigation " + p.get("LitigationOID"));
                }
                List<Map<String, String>> hearings = hearings(l.get(0));
                // Insert takes the highest hearing OID plus one, so the new hearing sorts last and
                // becomes the next hearing; update rewrites the current last one in place and
                // keeps its stage, since stageOID is applied only on insert.
                boolean insert = operation.startsWith("Insert");
                // Update with no hearing yet answers an error instead of inserting one.
                if (!insert && hearings.isEmpty()) {
                    return error("No hearing to update");
                }
                Map<String, String> h = insert ? new LinkedHashMap<>() : hearings.get(hearings.size() - 1);
                if (insert) {
                    h.put("LitigationStageHearingOID", nextOid("hearings", "LitigationStageHearingOID"));
                    h.put("LitigationOID", p.get("LitigationOID"));
                    h.put("CaseTypeStageOID", p.get("stageOID"));
                    table("hearings").add(h);
                }
                // The app's alert dates are stored as sent, since putAlerts runs only on seed
                // hearings; given turns the text null into empty.
                h.put("Hearingdate", given(p.get("hearingDate")));
                h.put("FirstAlertDate", given(p.get("firstalert")));
                h.put("SecondAlertDate", given(p.get("secondalert")));
                h.put("ThirdAlertDate", given(p.get("thirdalert")));
                h.put("StageDescription", p.get("stageDescription"));
                h.put("IsNonHearingCase", p.get("isNonHearingCase"));
                h.put("UserOID", p.get("UserOID"));
                h.put("AdditionalEmailID", p.get("AdditionalEmailID"));
                return reply(insert ? "Add Litigation Hearing" : "Update Litigation Hearing", Arrays.asList(pick(h, "LitigationStageHearingOID")));
            }
            case "GetNoticeSummary":
                // CategoryType is tested after noticeView because a notice holds only its
                // sub-category, and its category comes through that sub-category.
                return reply("Notice Summary", pickAll(notices(user).stream()
                        .filter(n -> is(p.get("Entity"), n.get("EntityOID")) && is(p.get("Unit"), n.get("UnitOID"))
                                && is(p.get("ClassificationType"), n.get("ClassificationTypeOID"))
                                && is(p.get("SubCategoryType"), n.get("SubCategoryTypeOID")))
                        .map(this::noticeView).filter(v -> is(p.get("CategoryType"), v.get("CategoryTypeOID")) && matches(v, p.get("Textsearch")))
                        .collect(Collectors.toList()), "NoticeOID", "NoticeID", "ClassificationType", "CategoryTypeName",
                        "UnitName", "NoticeNo", "IssueDate", "ReceivedDate", "ReplyDeadLineDate", "PartyName"));
            case "GetCategoryByClassificationOID":
                return reply("Get Category By ClassificationOID", pickAll(where("notice_categories", "ClassificationTypeOID",
                        p.get("ClassificationTypeOID")), "CategoryTypeOID", "CategoryTypeName"));
            case "GetSubCategoryByCategoryOID":
                return reply("Get SubCategory By CategoryOID", pickAll(where("notice_sub_categories", "CategoryTypeOID",
                        p.get("CategoryTypeOID")), "SubCategoryTypeOID", "SubCategoryTypeName"));
            case "NoticeDetails":
                return reply("Notice Details", pickAll(notice(null, p.get("NoticeOID")).stream().map(this::noticeView)
                        .collect(Collectors.toList()), "NoticeID", "Notice/Ref. No.", "Company", "Unit", "By/Against Company",
                        "Category", "Sub Category", "Risk", "Notice Date", "Receipt Date", "Last Date for Reply", "StatusName",
                        "Matter Handled By", "Manager", "Brief Facts/Allegations", "Opposite Party(s)"));
            case "NoticeStatusDetails": {
                // The log is empty when the notice is not of the user's companies; each row
                // carries every LOG_KEYS field, empty where unset.
                List<Map<String, String>> logs = notice(user, p.get("NoticeOID")).isEmpty() ? new ArrayList<>() : logs(p.get("NoticeOID"));
                return reply("Notice Status Details", pickAll(logs, LOG_KEYS.toArray(new String[0])));
            }
            case "GetNoticeStatus": {
                List<Map<String, String>> n = notice(null, p.get("NoticeOID"));
                // An unknown notice passes its empty list through; otherwise the statuses are
                // those of the notice's sub-category.
                return reply("Notice Status", pickAll(n.isEmpty() ? n : where("notice_statuses", "SubCategoryTypeOID",
                        n.get(0).get("SubCategoryTypeOID")), "StatusDesc", "StatusOID"));
            }
            case "GetModeOfDelivery":
                return reply("Mode Of Delivery", table("delivery_modes"));
            case "InsertNoticeStatus":
            case "UpdateNoticeStatus": {
                if (notice(user, p.get("NoticeOID")).isEmpty()) {
                    return error("No notice " + p.get("NoticeOID"));
                }
                boolean insert = operation.startsWith("Insert");
                // Update looks the entry up among this notice's entries only, so the OID of
                // another notice's entry gives the error below; insert never gets null.
                Map<String, String> log = insert ? new LinkedHashMap<>() : logs(p.get("NoticeOID")).stream()
                        .filter(l -> l.get("NoticeLogOID").equals(p.get("NoticeLogOID"))).findFirst().orElse(null);
                if (log == null) {
                    return error("No status entry " + p.get("NoticeLogOID") + " of notice " + p.get("NoticeOID"));
                }
                if (insert) {
                    log.put("NoticeLogOID", nextOid("notice_logs", "NoticeLogOID"));
                    log.put("NoticeOID", p.get("NoticeOID"));
                    log.put("CreatedDate", today.toString());
                    table("notice_logs").add(log);
                }
                // Copies only LOG_KEYS parameters and never NoticeLogOID, which is the lookup key
                // or the newly assigned OID.
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (LOG_KEYS.contains(e.getKey()) && !e.getKey().equals("NoticeLogOID")) {
                        log.put(e.getKey(), e.getValue());
                    }
                }
                // These puts come after the copy, so they win: Status and DeliveryMode are the
                // names of the given OIDs, empty for unknown ones, and NoticeDt, Comment and
                // AuthorizedSignatory take LogDate, LogComment and AuthorisedSignatoryName; a
                // missing one stores null, which json writes as the text null.
                Map<String, String> status = find("notice_statuses", "StatusOID", p.get("StatusOID"));
                Map<String, String> mode = find("delivery_modes", "DeliveryModeOID", p.get("DeliveryModeOID"));
                log.put("Status", status == null ? "" : status.get("StatusDesc"));
                log.put("DeliveryMode", mode == null ? "" : mode.get("DeliveryMode"));
                log.put("NoticeDt", p.get("LogDate"));
                log.put("Comment", p.get("LogComment"));
                log.put("AuthorizedSignatory", p.get("AuthorisedSignatoryName"));
                return reply(insert ? "Add Notice Status" : "Update Notice Status", Arrays.asList(pick(log, "NoticeLogOID")));
            }
            default:
                return error("Unknown operation " + operation);
        }
    }

    /** "0" stands for all in every filter. */
    static boolean is(String filter, String value) {
        // A missing filter is compared as the text null, so it passes only a value that is
        // literally null; callers must send 0 to mean all.
        return "0".equals(filter) || String.valueOf(filter).equals(value);
    }

    static boolean matches(Map<String, String> view, String text) {
        // Case-insensitive substring search over every value of the view; no text searches for the
        // empty string, which every value contains.
        String q = text == null ? "" : text.toLowerCase();
        return view.values().stream().anyMatch(v -> v.toLowerCase().contains(q));
    }

    List<Map<String, String>> table(String name) {
        // An unknown name creates and keeps an empty table, so a misspelt name gives no rows
        // rather than an error.
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Map<String, String> find(String table, String key, String value) {
        // Returns the first match in seed order as the stored map itself, so callers can change
        // the service's data through it; a record lacking the key throws.
        return table(table).stream().filter(r -> r.get(key).equals(value)).findFirst().orElse(null);
    }

    List<Map<String, String>> where(String table, String key, String filter) {
        return table(table).stream().filter(r -> is(filter, r.get(key))).collect(Collectors.toList());
    }

    String nextOid(String table, String key) {
        // Highest numeric OID plus one, or 1 for an empty table; a non-numeric OID throws.
        return String.valueOf(table(table).stream().mapToInt(r -> Integer.parseInt(r.get(key))).max().orElse(0) + 1);
    }

    /** The companies a user may see: those of the user's Entities list, or all for 0. */
    List<Map<String, String>> entities(Map<String, String> user) {
        if (user == null) {
            return new ArrayList<>();
        }
        // The list is split on commas without trimming, so Entities "1, 2" allows company 1 but
        // not company 2, whose entry reads " 2"; a 0 anywhere allows all.
        List<String> allowed = Arrays.asList(user.get("Entities").split(","));
        return table("entities").stream().filter(e -> allowed.contains("0") || allowed.contains(e.get("EntityOID")))
                .collect(Collectors.toList());
    }

    List<Map<String, String>> units(Map<String, String> user, String entityOid) {
        List<String> entities = entities(user).stream().map(e -> e.get("EntityOID")).collect(Collectors.toList());
        // entityOid 0 keeps every unit of the user's companies.
        return table("units").stream().filter(u -> entities.contains(u.get("EntityOID")) && is(entityOid, u.get("EntityOID")))
                .collect(Collectors.toList());
    }

    List<Map<String, String>> litigations(Map<String, String> user) {
        return ofEntities(user, "litigations");
    }

    List<Map<String, String>> notices(Map<String, String> user) {
        return ofEntities(user, "notices");
    }

    private List<Map<String, String>> ofEntities(Map<String, String> user, String table) {
        List<String> entities = entities(user).stream().map(e -> e.get("EntityOID")).collect(Collectors.toList());
        return table(table).stream().filter(r -> entities.contains(r.get("EntityOID"))).collect(Collectors.toList());
    }

    List<Map<String, String>> litigation(Map<String, String> user, String oid) {
        // A list, so callers can tell a litigation the user may not see by isEmpty.
        return litigations(user).stream().filter(l -> l.get("LitigationOID").equals(oid)).collect(Collectors.toList());
    }

    /** A notice of the user's companies, or any notice for a null user (those operations send none). */
    List<Map<String, String>> notice(Map<String, String> user, String oid) {
        return (user == null ? table("notices") : notices(user)).stream().filter(n -> n.get("NoticeOID").equals(oid))
                .collect(Collectors.toList());
    }

    /** A litigation's hearings and stages, oldest first: the last one is its next hearing. */
    List<Map<String, String>> hearings(Map<String, String> litigation) {
        // Numeric sort, so OID 10 comes after 9, where text order would put it before.
        return table("hearings").stream().filter(h -> h.get("LitigationOID").equals(litigation.get("LitigationOID")))
                .sorted(Comparator.comparingInt(h -> Integer.parseInt(h.get("LitigationStageHearingOID"))))
                .collect(Collectors.toList());
    }

    /** A notice's status log, newest first. */
    List<Map<String, String>> logs(String noticeOid) {
        // Same numeric order, reversed.
        return table("notice_logs").stream().filter(l -> l.get("NoticeOID").equals(noticeOid))
                .sorted(Comparator.comparingInt((Map<String, String> l) -> Integer.parseInt(l.get("NoticeLogOID"))).reversed())
                .collect(Collectors.toList());
    }

    /**
     * Which of the dashboard's four counts an open litigation falls in, by its next hearing:
     * a non-hearing stage, no date, a date gone by, or a date from today within [from, to].
     */
    String hearingCount(Map<String, String> litigation, String from, String to) {
        // Checks run in this order, so a non-hearing stage wins even when it has a date. Dates are
        // compared as text, which orders yyyy-MM-dd correctly: with today D, a date of D-1 is
        // NotUpdatedHearing whatever the window, and D+3 is UpcomingHearing for a window D to D+6
        // but null for D to D+1. A null from or to throws.
        List<Map<String, String>> hearings = hearings(litigation);
        Map<String, String> next = hearings.isEmpty() ? null : hearings.get(hearings.size() - 1);
        String date = next == null ? "" : next.get("Hearingdate");
        if (next != null && "Yes".equals(next.get("IsNonHearingCase"))) {
            return "NonHearingBoardCases";
        } else if (date.isEmpty()) {
            return "HearingDateNotAvailable";
        } else if (date.compareTo(today.toString()) < 0) {
            return "NotUpdatedHearing";
        }
        return date.compareTo(from) >= 0 && date.compareTo(to) <= 0 ? "UpcomingHearing" : null;
    }

    /** The user's open litigations whose next hearing is today, or within the seven days from today. */
    List<Map<String, String>> causeList(Map<String, String> user, String entityOid, String command) {
        // For the week the window runs from today to today plus six, inclusive: seven days.
        String last = "CauseListToday".equals(command) ? today.toString() : today.plusDays(6).toString();
        return litigations(user).stream().filter(l -> is(entityOid, l.get("EntityOID")) && "1".equals(l.get("StatusOID"))
                && "UpcomingHearing".equals(hearingCount(l, today.toString(), last))).collect(Collectors.toList());
    }

    List<Map<String, String>> drillDown(List<Map<String, String>> litigations) {
        // NextHearing is the yyyy-MM-dd date, so text order is date order, earliest first; equal
        // dates keep table order.
        return pickAll(litigations.stream().map(this::litigationView).sorted(Comparator.comparing(v -> v.get("NextHearing")))
                .collect(Collectors.toList()), "HearingDate", "LitigationOID", "LitigationID", "EntityUnit", "TypeName",
                "CaseTypeName", "CourtName", "LegalNatureName", "CaseNumber", "BreifParticulars", "Title");
    }

    /** A litigation with the names of what it refers to, under the keys of the replies. */
    Map<String, String> litigationView(Map<String, String> l) {
        // Each OID a litigation refers to must exist in its table, or get on the null find fails.
        // NextHearing keeps the yyyy-MM-dd date for sorting while Hearingdate and HearingDate
        // carry the display form; several names are copies because replies use different keys.
        Map<String, String> v = new LinkedHashMap<>(l);
        List<Map<String, String>> hearings = hearings(l);
        Map<String, String> next = hearings.isEmpty() ? null : hearings.get(hearings.size() - 1);
        v.put("Entity", find("entities", "EntityOID", l.get("EntityOID")).get("EntityName"));
        v.put("Unit", find("units", "UnitOID", l.get("UnitOID")).get("UnitName"));
        v.put("EntityUnit", v.get("Entity") + " - " + v.get("Unit"));
        v.put("TypeName", find("classifications", "ClassificationTypeOID", l.get("ClassificationTypeOID")).get("TypeName"));
        v.put("Classification", v.get("TypeName"));
        v.put("CaseTypeName", find("case_types", "CaseTypeOID", l.get("CaseTypeOID")).get("CaseTypeName"));
        v.put("LegalNatureName", find("legal_natures", "LegalNatureOID", l.get("LegalNatureOID")).get("LegalNatureName"));
        v.put("LegalSubNatureName", find("legal_sub_natures", "LegalSubNatureOID", l.get("LegalSubNatureOID")).get("LegalSubNatureName"));
        v.put("Status", find("litigation_statuses", "StatusOID", l.get("StatusOID")).get("StatusName"));
        v.put("StageName", next == null ? "" : find("stages", "CaseTypeStageOID", next.get("CaseTypeStageOID")).get("Stage"));
        v.put("NextHearing", next == null ? "" : next.get("Hearingdate"));
        v.put("Hearingdate", display(v.get("NextHearing")));
        v.put("HearingDate", v.get("Hearingdate"));
        v.put("MatterHandledBy", l.get("HandledByName"));
        v.put("CaseFileDt", display(l.get("CaseFillingDate")));
        v.put("CaseFillingDate", v.get("CaseFileDt"));
        v.put("DateofNotice", display(l.get("DateofNotice")));
        return v;
    }

    /** A notice with the names of what it refers to, under the keys of the replies. */
    Map<String, String> noticeView(Map<String, String> n) {
        // A notice's category comes through its sub-category, which must exist. The detail keys
        // get the yyyy-MM-dd date with T00:00:00 appended, the summary keys the dd/MM/yyyy form,
        // and StatusName is the status of the newest log entry, empty when there is none.
        Map<String, String> v = new LinkedHashMap<>(n);
        Map<String, String> sub = find("notice_sub_categories", "SubCategoryTypeOID", n.get("SubCategoryTypeOID"));
        Map<String, String> category = find("notice_categories", "CategoryTypeOID", sub.get("CategoryTypeOID"));
        List<Map<String, String>> logs = logs(n.get("NoticeOID"));
        v.put("CategoryTypeOID", category.get("CategoryTypeOID"));
        v.put("Category", category.get("CategoryTypeName"));
        v.put("Sub Category", sub.get("SubCategoryTypeName"));
        v.put("CategoryTypeName", v.get("Category") + " (" + v.get("Sub Category") + ")");
        v.put("ClassificationType", find("classifications", "ClassificationTypeOID", n.get("ClassificationTypeOID")).get("TypeName"));
        v.put("By/Against Company", v.get("ClassificationType"));
        v.put("Company", find("entities", "EntityOID", n.get("EntityOID")).get("EntityName"));
        v.put("UnitName", find("units", "UnitOID", n.get("UnitOID")).get("UnitName"));
        v.put("Unit", v.get("UnitName"));
        v.put("Notice/Ref. No.", n.get("NoticeNo"));
        v.put("Notice Date", n.get("IssueDate") + "T00:00:00");
        v.put("Receipt Date", n.get("ReceivedDate") + "T00:00:00");
        v.put("Last Date for Reply", n.get("ReplyDeadLineDate") + "T00:00:00");
        v.put("IssueDate", display(n.get("IssueDate")));
        v.put("ReceivedDate", display(n.get("ReceivedDate")));
        v.put("ReplyDeadLineDate", display(n.get("ReplyDeadLineDate")));
        v.put("StatusName", logs.isEmpty() ? "" : logs.get(0).get("Status"));
        v.put("Matter Handled By", n.get("MatterHandledBy"));
        v.put("Brief Facts/Allegations", n.get("BriefFacts"));
        v.put("Opposite Party(s)", n.get("PartyName"));
        return v;
    }

    /** A yyyy-MM-dd date as dd/MM/yyyy, the form the app shows and re-reads; other text as it is. */
    static String display(String date) {
        // Only a date of exactly four, two and two digits is rearranged; text already in
        // dd/MM/yyyy, empty text and null pass unchanged.
        return date != null && date.matches("\\d{4}-\\d\\d-\\d\\d") ? date.substring(8) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4) : date;
    }

    /** The app sends the text null for a value it does not have. */
    static String given(String value) {
        return value == null || value.equals("null") ? "" : value;
    }

    /** The alert dates the app derives from a hearing date: seven, three and one day before. */
    static void putAlerts(Map<String, String> hearing, String date) {
        // An empty date leaves all three alerts empty; any other date must be yyyy-MM-dd or parse
        // throws.
        boolean dated = !date.isEmpty();
        hearing.put("FirstAlertDate", dated ? LocalDate.parse(date).minusDays(7).toString() : "");
        hearing.put("SecondAlertDate", dated ? LocalDate.parse(date).minusDays(3).toString() : "");
        hearing.put("ThirdAlertDate", dated ? LocalDate.parse(date).minusDays(1).toString() : "");
    }

    static Map<String, String> pick(Map<String, String> record, String... keys) {
        // Every listed key is present, in listed order, with empty text for a missing one; a key
        // stored with null stays null.
        Map<String, String> row = new LinkedHashMap<>();
        for (String key : keys) {
            row.put(key, record.getOrDefault(key, ""));
        }
        return row;
    }

    static List<Map<String, String>> pickAll(List<Map<String, String>> records, String... keys) {
        return records.stream().map(r -> pick(r, keys)).collect(Collectors.toList());
    }

    static Map<String, String> row(String key, String value) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put(key, value);
        return row;
    }

    static String count(List<?> records) {
        // A string, as every value of a reply is text.
        return String.valueOf(records.size());
    }

    static Map<String, Object> reply(String key, List<? extends Map<String, String>> rows) {
        // Insertion-ordered, so tables put in later follow the first one in the JSON.
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(key, rows);
        return reply;
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Error Message", message);
        return reply;
    }

    /** JSON text of maps, lists and strings. */
    static String json(Object value) {
        // Keys go through json too, so they are quoted; anything that is not a map or list, null
        // included, is written as a string through String.valueOf. Only quote, backslash and
        // control characters are escaped; other characters are written as they are, and the UTF-8
        // body carries them.
        if (value instanceof Map) {
            return ((Map<?, ?>) value).entrySet().stream().map(e -> json(e.getKey()) + ":" + json(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        } else if (value instanceof List) {
            return ((List<?>) value).stream().map(RoznamaMobileService::json).collect(Collectors.joining(",", "[", "]"));
        }
        StringBuilder s = new StringBuilder("\"");
        for (char c : String.valueOf(value).toCharArray()) {
            s.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return s.append('"').toString();
    }
}
