// Stands in for the backend's garage and car archive endpoints: car brands, series and models, the owner's cars, plate shorthands, car parameters and insurance, expense records, inspection reports, maintenance checks and manuals, traffic violations and the VIN photo.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CarHandlers {

    static void register(BackendServer server) {
        // Brands ("carBrands", CarBrandModel's fields) are a tree: brand, maker, series, displacement, model.
        server.route("own/carBrandListHot", (request, state) -> {
            JsonArray data = new JsonArray();
            for (JsonObject brand : children(state, 0)) {
                if (brand.has("hot") && brand.get("hot").getAsBoolean()) {
                    data.add(brand);
                }
            }
            return Reply.ok(data);
        });

        server.route("own/carBrandList", (request, state) -> {
            List<JsonObject> brands = children(state, 0);
            brands.sort(Comparator.comparing(b -> b.get("firstLetter").getAsString()));
            return Reply.ok(toArray(brands));
        });

        // The makers under a brand, each with its series in "subs" (CarBrandSubsModel).
        server.route("own/subCarBrandList", (request, state) -> {
            JsonArray data = new JsonArray();
            for (JsonObject maker : children(state, request.intParam("superCarBrandId", -1))) {
                JsonObject row = maker.deepCopy();
                row.add("subs", toArray(children(state, maker.get("carBrandId").getAsLong())));
                data.add(row);
            }
            return Reply.ok(data);
        });

        // The next level under a series or displacement (empty when the given one is the last).
        server.route("own/carBrandAll", (request, state) ->
                Reply.ok(toArray(children(state, request.intParam("carBrandId", -1)))));

        // Series (and brands without series) whose name, English name or brand contains the keyword.
        server.route("own/carBrandLike", (request, state) -> {
            String keyword = request.param("likeName", "").trim().toLowerCase();
            JsonArray data = new JsonArray();
            if (keyword.isEmpty()) {
                return Reply.ok(data);
            }
            for (JsonElement element : state.list("carBrands")) {
                JsonObject row = element.getAsJsonObject();
                List<JsonObject> chain = chain(state, row.get("carBrandId").getAsLong());
                boolean pickable = chain.size() == 3 || (chain.size() == 1 && row.get("subCounts").getAsInt() == 0);
                String text = (row.get("chName").getAsString() + " " + row.get("enName").getAsString() + " "
                        + chain.get(0).get("chName").getAsString()).toLowerCase();
                if (pickable && text.contains(keyword)) {
                    JsonObject copy = row.deepCopy();
                    copy.addProperty("superCarBrandName", chain.get(0).get("chName").getAsString());
                    data.add(copy);
                }
            }
            return Reply.ok(data);
        });

        server.route("pub/shortHands", (request, state) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.list("plateShorthands")) {
                rows.add(element.getAsJsonObject());
            }
            rows.sort(Comparator.comparingInt(r -> r.get("sort").getAsInt()));
            return Reply.ok(toArray(rows));
        });

        // The owner's cars ("ownerCars", CarInfo's fields).
        server.route("own/cars", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            return Reply.ok(toArray(cars(state, user)));
        });

        server.route("own/setDefaultCar", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject car = car(state, user, request.intParam("ownerCarId", -1));
            if (car == null) {
                return Reply.fail("车辆不存在");
            }
            for (JsonObject other : cars(state, user)) {
                other.addProperty("isDefault", other == car);
            }
            return Reply.ok("设置成功");
        });

        server.route("own/delCar", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject car = car(state, user, request.intParam("ownerCarId", -1));
            if (car == null) {
                return Reply.fail("车辆不存在");
            }
            state.table("ownerCars").remove(car);
            List<JsonObject> left = cars(state, user);
            if (car.get("isDefault").getAsBoolean() && !left.isEmpty()) {
                left.get(0).addProperty("isDefault", true);
            }
            return Reply.ok(null, "删除成功");
        });

        server.route("own/addCar", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String plate = request.param("licenseNumber", "").trim();
            if (plate.isEmpty()) {
                return Reply.fail("车牌号码不能为空");
            }
            for (JsonObject other : cars(state, user)) {
                if (plate.equals(other.get("licenseNumber").getAsString())) {
                    return Reply.fail("该车牌号已在车库中");
                }
            }
            long now = System.currentTimeMillis();
            JsonObject car = new JsonObject();
            car.addProperty("ownerCarId", state.nextId("ownerCars", "ownerCarId"));
            car.addProperty("ownerId", user.userId);
            car.addProperty("isDefault", cars(state, user).isEmpty());
            for (String field : new String[]{"chassisNumber", "engineType", "color", "wiperType", "transmissionType", "antifreezeColor", "engineModel", "tireSpec", "insuranceName", "note"}) {
                car.addProperty(field, "");
            }
            for (String field : new String[]{"currentMileage", "licenseAddTime", "buyTime", "serviceMileage", "lastServiceTime", "serviceTime", "nextInsuranceTime", "nextInspectionTime", "insuranceId", "price", "infoProcess"}) {
                car.addProperty(field, 0);
            }
            car.addProperty("delFlag", "0");
            car.addProperty("createTime", now);
            String refused = fill(state, car, request);
            if (refused != null) {
                return Reply.fail(refused);
            }
            state.table("ownerCars").add(car);
            return Reply.ok(null, "添加成功");
        });

        server.route("own/updateCar", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject car = car(state, user, request.intParam("ownerCarId", -1));
            if (car == null) {
                return Reply.fail("车辆不存在");
            }
            JsonObject changed = car.deepCopy();
            String refused = fill(state, changed, request);
            if (refused != null) {
                return Reply.fail(refused);
            }
            for (String field : changed.keySet()) {
                car.add(field, changed.get(field));
            }
            return Reply.ok(null, "修改成功");
        });

        registerArchive(server);
        registerMaintenance(server);
        registerViolations(server);
    }

    /** The archive: car parameters and insurance, expense records, inspection reports. */
    private static void registerArchive(BackendServer server) {
        server.route("own/manual/owncarDetails", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject car = car(state, user, request.intParam("ownerCarId", -1));
            return car == null ? Reply.fail("车辆不存在") : Reply.ok(car);
        });

        // The parameters screen and the insurance reminder send the fields they change.
        server.route("own/manual/updateOwncar", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject car = car(state, user, request.intParam("ownerCarId", -1));
            if (car == null) {
                return Reply.fail("车辆不存在");
            }
            JsonObject changed = car.deepCopy();
            for (String field : new String[]{"transmissionType", "antifreezeColor", "tireSpec", "wiperType", "engineModel"}) {
                if (request.param(field) != null) {
                    changed.addProperty(field, request.param(field).trim());
                }
            }
            for (String field : new String[]{"nextInspectionTime", "nextInsuranceTime"}) {
                if (request.param(field) != null) {
                    try {
                        changed.addProperty(field, request.param(field).isEmpty() ? 0 : Long.parseLong(request.param(field).trim()));
                    } catch (NumberFormatException e) {
                        return Reply.fail("日期格式错误");
                    }
                }
            }
            if (request.param("insuranceId") != null) {
                JsonObject company = State.row(state.list("insuranceCompanies"), "insuranceId", request.intParam("insuranceId", -1));
                if (company == null) {
                    return Reply.fail("请选择保险公司");
                }
                changed.add("insuranceId", company.get("insuranceId"));
                changed.add("insuranceName", company.get("insuranceName"));
            }
            for (String field : changed.keySet()) {
                car.add(field, changed.get(field));
            }
            return Reply.ok("修改成功");
        });

        server.route("own/manual/insurances", (request, state) -> Reply.ok(sorted(state.list("insuranceCompanies"), "sort")));

        // The platform's cost types and the ones this owner made with a name of their own.
        server.route("own/carFilesCostType", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> types = new ArrayList<>();
            for (JsonElement element : state.table("carFilesCostTypes")) {
                int owner = element.getAsJsonObject().get("createUserId").getAsInt();
                if (owner == 0 || owner == user.userId) {
                    types.add(element.getAsJsonObject());
                }
            }
            return Reply.ok(toArray(types));
        });

        // A car's records between two days (yyyy-MM-dd), newest first, a page at a time: data {"list", "total"}.
        server.route("own/carFilesRecord", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject car = car(state, user, request.intParam("ownerCarId", -1));
            if (car == null) {
                return Reply.fail("车辆不存在");
            }
            long from = day(request.param("serviceStartTime", ""), 0);
            long to = day(request.param("serviceEndTime", ""), Long.MAX_VALUE - DAY);
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : state.table("carFilesRecords")) {
                JsonObject record = element.getAsJsonObject();
                long time = record.get("serviceTime").getAsLong();
                if (record.get("ownerCarId").getAsLong() == car.get("ownerCarId").getAsLong() && time >= from && time < to + DAY) {
                    records.add(record);
                }
            }
            records.sort((a, b) -> Long.compare(b.get("serviceTime").getAsLong(), a.get("serviceTime").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("list", page(records, request.intParam("page", 1), request.intParam("size", 10)));
            data.addProperty("total", records.size());
            return Reply.ok(data);
        });

        // Adds a record, or changes the one that carFilesRecordId names.
        server.route("own/saveCarFilesRecord", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject car = car(state, user, request.intParam("ownerCarId", -1));
            if (car == null) {
                return Reply.fail("车辆不存在");
            }
            JsonObject record = null;
            int recordId = request.intParam("carFilesRecordId", 0);
            if (recordId > 0) {
                record = State.row(state.table("carFilesRecords"), "carFilesRecordId", recordId);
                if (record == null || record.get("ownerId").getAsInt() != user.userId) {
                    return Reply.fail("记录不存在");
                }
            }
            long serviceTime = day(request.param("serviceTime", ""), -1);
            if (serviceTime < 0) {
                return Reply.fail("请选择消费日期");
            }
            double price;
            int mileage;
            try {
                price = Double.parseDouble(request.param("price", "").trim());
                mileage = Integer.parseInt(request.param("mileage", "").trim());
            } catch (NumberFormatException e) {
                return Reply.fail("请正确输入金额和公里数");
            }
            JsonObject type = null;
            String typeName = request.param("carFilesCostTypeName", "").trim();
            if (!typeName.isEmpty()) {
                for (JsonElement element : state.table("carFilesCostTypes")) {
                    JsonObject other = element.getAsJsonObject();
                    int owner = other.get("createUserId").getAsInt();
                    if ((owner == 0 || owner == user.userId) && typeName.equals(other.get("typeName").getAsString())) {
                        type = other;
                    }
                }
                if (type == null) {
                    type = new JsonObject();
                    type.addProperty("carFilesCostTypeId", state.nextId("carFilesCostTypes", "carFilesCostTypeId"));
                    type.addProperty("typeName", typeName);
                    type.addProperty("sort", 100);
                    type.addProperty("createUserId", user.userId);
                    state.table("carFilesCostTypes").add(type);
                }
            } else if (request.intParam("carFilesCostTypeId", 0) > 0) {
                type = State.row(state.table("carFilesCostTypes"), "carFilesCostTypeId", request.intParam("carFilesCostTypeId", 0));
                if (type == null) {
                    return Reply.fail("请选择消费类型");
                }
            } else if (record == null) {
                return Reply.fail("请选择消费类型");
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("carFilesRecordId", state.nextId("carFilesRecords", "carFilesRecordId"));
                record.addProperty("ownerCarId", car.get("ownerCarId").getAsLong());
                record.addProperty("ownerId", user.userId);
                record.addProperty("serviceName", "");
                record.addProperty("orderType", "");
                record.addProperty("createType", "owner");
                record.addProperty("orderNote", "");
                record.addProperty("nextTime", 0);
                record.addProperty("nextMileage", 0);
                record.addProperty("userOrderId", "");
                record.addProperty("orderNumber", "");
                record.addProperty("storeId", "");
                record.add("itemList", new JsonArray());
                state.table("carFilesRecords").add(record);
            }
            if (type != null) {
                record.add("carFilesCostTypeId", type.get("carFilesCostTypeId"));
                record.add("typeName", type.get("typeName"));
            }
            record.addProperty("serviceTime", serviceTime);
            record.addProperty("price", price);
            record.addProperty("currentMileage", mileage);
            record.addProperty("note", request.param("note", "").trim());
            return Reply.ok(record);
        });

        server.route("own/delCarFilesRecord", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject record = State.row(state.table("carFilesRecords"), "carFilesRecordId", request.intParam("carFilesRecordId", -1));
            if (record == null || record.get("ownerId").getAsInt() != user.userId) {
                return Reply.fail("记录不存在");
            }
            state.table("carFilesRecords").remove(record);
            return Reply.ok(null, "删除成功");
        });

        // The owner's inspection reports ("inspectionReports", TestingDetailsModel's fields), newest first: data {"list"}.
        server.route("own/getOwnerIns", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> reports = new ArrayList<>();
            for (JsonElement element : state.list("inspectionReports")) {
                JsonObject report = element.getAsJsonObject();
                if (report.get("ownerId").getAsInt() == user.userId) {
                    JsonObject row = report.deepCopy();
                    row.remove("categoryList");
                    reports.add(row);
                }
            }
            reports.sort((a, b) -> Long.compare(b.get("endTime").getAsLong(), a.get("endTime").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("list", page(reports, request.intParam("page", 1), request.intParam("size", 10)));
            return Reply.ok(data);
        });

        // One report; with flag "true" only the items found wrong.
        server.route("own/ownerInsDetail", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject report = null;
            for (JsonElement element : state.list("inspectionReports")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("userOrderId").getAsString().equals(request.param("userOrderId", ""))
                        && row.get("ownerId").getAsInt() == user.userId) {
                    report = row.deepCopy();
                }
            }
            if (report == null) {
                return Reply.fail("车检单不存在");
            }
            if ("true".equals(request.param("flag"))) {
                for (JsonElement category : report.getAsJsonArray("categoryList")) {
                    for (JsonElement inspection : category.getAsJsonObject().getAsJsonArray("inspectionList")) {
                        JsonArray items = inspection.getAsJsonObject().getAsJsonArray("itemList");
                        for (int i = items.size() - 1; i >= 0; i--) {
                            if (!"abnormal".equals(items.get(i).getAsJsonObject().get("status").getAsString())) {
                                items.remove(i);
                            }
                        }
                    }
                }
            }
            return Reply.ok(report);
        });
    }

    /** Maintenance: the check of what is due at a mileage, the manual, and the work of a point with its parts. */
    private static void registerMaintenance(BackendServer server) {
        // How many maintenance checks owners have run.
        server.route("own/manual/maintainNum", (request, state) -> Reply.ok(state.table("maintenanceChecks").size()));

        // The next mileage point at or past the given mileage in the car's manual, with the items due there (DetectionResult).
        server.route("own/manual/maintainTest", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            long mileage;
            try {
                mileage = Long.parseLong(request.param("mileage", "").trim());
            } catch (NumberFormatException e) {
                return Reply.fail("请输入正确的行驶里程");
            }
            JsonObject manual = manual(state, request.intParam("carBrandId", 0));
            List<JsonObject> points = sortedList(state.list("timeMileages"), "mileage");
            JsonObject point = points.get(points.size() - 1);
            for (JsonObject candidate : points) {
                if (candidate.get("mileage").getAsLong() >= mileage) {
                    point = candidate;
                    break;
                }
            }
            JsonObject data = new JsonObject();
            data.add("maintenanceManualId", manual.get("maintenanceManualId"));
            data.add("manualName", manual.get("manualName"));
            data.add("type", manual.get("type"));
            data.add("timeMileageId", point.get("timeMileageId"));
            data.add("timeMileageName", point.get("timeMileageName"));
            data.add("maintainMileage", point.get("mileage"));
            JsonArray groups = new JsonArray();
            for (Map.Entry<JsonObject, List<JsonObject>> group : due(state, manual, point.get("timeMileageId").getAsInt()).entrySet()) {
                JsonObject top = group.getKey().deepCopy();
                top.add("sonModelsList", toArray(group.getValue()));
                groups.add(top);
            }
            data.add("modelsList", groups);
            data.add("timeMileageList", toArray(points));
            JsonObject check = new JsonObject();
            check.addProperty("userId", user.userId);
            check.addProperty("carBrandId", request.intParam("carBrandId", 0));
            check.addProperty("mileage", mileage);
            check.addProperty("time", System.currentTimeMillis());
            state.table("maintenanceChecks").add(check);
            return Reply.ok(data);
        });

        // The manual table: the items it names, the mileage points and the marked cells (MaintenanceManual).
        server.route("own/manual/manualInfo", (request, state) -> {
            JsonObject manual = manual(state, request.intParam("carBrandId", 0));
            int manualId = manual.get("maintenanceManualId").getAsInt();
            JsonArray cells = new JsonArray();
            List<JsonObject> models = new ArrayList<>();
            for (JsonElement element : state.list("manualPoints")) {
                JsonObject cell = element.getAsJsonObject();
                if (cell.get("maintenanceManualId").getAsInt() == manualId) {
                    cells.add(cell);
                    JsonObject son = State.row(state.list("maintenanceModels"), "modelsId", cell.get("modelsId").getAsInt());
                    if (!models.contains(son)) {
                        models.add(son);
                    }
                }
            }
            models.sort(Comparator.comparingInt(m -> m.get("sort").getAsInt()));
            JsonObject data = new JsonObject();
            data.add("maintenanceManualId", manual.get("maintenanceManualId"));
            data.add("manualName", manual.get("manualName"));
            data.add("type", manual.get("type"));
            data.add("models", toArray(models));
            data.add("timeMileage", toArray(sortedList(state.list("timeMileages"), "mileage")));
            data.add("point", cells);
            return Reply.ok(data);
        });

        // The items due at a point of the manual, each with its parts (a list of WorkShowEntity).
        server.route("own/manual/maintain", (request, state) -> {
            JsonObject manual = State.row(state.list("maintenanceManuals"), "maintenanceManualId", request.intParam("maintenanceManualId", -1));
            if (manual == null) {
                return Reply.fail("保养手册不存在");
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<JsonObject, List<JsonObject>> group : due(state, manual, request.intParam("timeMileageId", -1)).entrySet()) {
                data.add(work(state, group.getKey(), group.getValue()));
            }
            return Reply.ok(data);
        });

        // One cell of the manual: its item with the parts (WorkShowEntity).
        server.route("own/manual/pointModels", (request, state) -> {
            JsonObject cell = State.row(state.list("manualPoints"), "manualPointId", request.intParam("manualPointId", -1));
            if (cell == null) {
                return Reply.fail("保养项目不存在");
            }
            JsonObject son = State.row(state.list("maintenanceModels"), "modelsId", cell.get("modelsId").getAsInt());
            JsonObject top = State.row(state.list("maintenanceModels"), "modelsId", son.get("superModelsId").getAsInt());
            List<JsonObject> sons = new ArrayList<>();
            sons.add(son);
            return Reply.ok(work(state, top, sons));
        });

        // One item (or a group of items) with the parts (WorkShowEntity).
        server.route("own/manual/modelsManual", (request, state) -> {
            JsonObject model = State.row(state.list("maintenanceModels"), "modelsId", request.intParam("modelsId", -1));
            if (model == null) {
                return Reply.fail("保养项目不存在");
            }
            List<JsonObject> sons = new ArrayList<>();
            JsonObject top = model;
            if (model.get("superModelsId").getAsInt() != 0) {
                top = State.row(state.list("maintenanceModels"), "modelsId", model.get("superModelsId").getAsInt());
                sons.add(model);
            } else {
                for (JsonElement element : state.list("maintenanceModels")) {
                    if (element.getAsJsonObject().get("superModelsId").getAsInt() == model.get("modelsId").getAsInt()) {
                        sons.add(element.getAsJsonObject());
                    }
                }
            }
            return Reply.ok(work(state, top, sons));
        });
    }

    /** The manual for a model: the one naming the model or one of its brand levels, else the general one. */
    private static JsonObject manual(State state, long carBrandId) {
        JsonObject general = null;
        for (JsonElement element : state.list("maintenanceManuals")) {
            JsonObject manual = element.getAsJsonObject();
            JsonArray ids = manual.getAsJsonArray("carBrandIds");
            if (ids.size() == 0) {
                general = manual;
            }
            for (JsonObject level : chain(state, carBrandId)) {
                if (ids.contains(level.get("carBrandId"))) {
                    return manual;
                }
            }
        }
        return general;
    }

    /** The items of a manual due at a mileage point, grouped under their top items in the items' order. */
    private static Map<JsonObject, List<JsonObject>> due(State state, JsonObject manual, int timeMileageId) {
        List<JsonObject> sons = new ArrayList<>();
        for (JsonElement element : state.list("manualPoints")) {
            JsonObject cell = element.getAsJsonObject();
            if (cell.get("maintenanceManualId").getAsInt() == manual.get("maintenanceManualId").getAsInt()
                    && cell.get("timeMileageId").getAsInt() == timeMileageId) {
                sons.add(State.row(state.list("maintenanceModels"), "modelsId", cell.get("modelsId").getAsInt()));
            }
        }
        sons.sort(Comparator.comparingInt(m -> m.get("sort").getAsInt()));
        Map<JsonObject, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject son : sons) {
            JsonObject top = State.row(state.list("maintenanceModels"), "modelsId", son.get("superModelsId").getAsInt());
            groups.computeIfAbsent(top, t -> new ArrayList<>()).add(son);
        }
        return groups;
    }

    /** A top item with the given items under it, each with the goods whose name names it (WorkShowEntity). */
    private static JsonObject work(State state, JsonObject top, List<JsonObject> sons) {
        JsonObject entity = new JsonObject();
        entity.add("modelsId", top.get("modelsId"));
        entity.add("modelsName", top.get("modelsName"));
        JsonArray sonModels = new JsonArray();
        for (JsonObject son : sons) {
            JsonObject row = new JsonObject();
            row.add("modelsId", son.get("modelsId"));
            row.add("modelsName", son.get("modelsName"));
            row.addProperty("expanded", false);
            row.addProperty("picked", false);
            row.add("goods", goods(state, son.get("modelsName").getAsString()));
            sonModels.add(row);
        }
        entity.add("sonModels", sonModels);
        return entity;
    }

    /**
     * The part for an item: the first platform goods on sale (the "goods" section of the mall goods
     * area) whose category or name is the item's, in its first spec, one piece, delivered the first
     * way (GoodsEntity's fields); none when no goods fits.
     */
    private static JsonArray goods(State state, String name) {
        JsonArray parts = new JsonArray();
        for (JsonElement element : state.list("goods")) {
            JsonObject goods = element.getAsJsonObject();
            boolean fits = name.equals(text(goods, "categoryName")) || text(goods, "goodsName").contains(name);
            if (!fits || !"system".equals(text(goods, "belongsType")) || !"onSale".equals(text(goods, "status"))
                    || goods.getAsJsonArray("specGroupList").size() == 0) {
                continue;
            }
            JsonObject spec = goods.getAsJsonArray("specGroupList").get(0).getAsJsonObject();
            JsonObject part = new JsonObject();
            for (String field : new String[]{"goodsId", "goodsName", "goodsLogo", "price", "storeId", "belongsType", "belongsTypeId",
                    "categoryId", "servicePrice", "postageFree", "status", "logisticsTemplateId"}) {
                if (goods.has(field)) {
                    part.add(field, goods.get(field));
                }
            }
            for (String field : new String[]{"specGroupKey", "goodsSpec", "goodsSpecId", "goodsSpecValuesId", "goodsSpecValuesPrice",
                    "haveMemberPriceFlag", "storeMemberPrice", "toStorePrice"}) {
                if (spec.has(field)) {
                    part.add(field, spec.get(field));
                }
            }
            part.addProperty("count", 1);
            JsonArray ways = goods.getAsJsonArray("deliveryWayList");
            if (ways != null && ways.size() > 0) {
                JsonObject way = ways.get(0).getAsJsonObject();
                part.add("deliveryWay", way);
                part.add("deliveryWayId", way.get("deliveryWayId"));
                part.add("deliveryWayName", way.get("name"));
            }
            parts.add(part);
            break;
        }
        return parts;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Traffic violations: the cities and their number rules, the query, and the VIN photo. */
    private static void registerViolations(BackendServer server) {
        server.route("pub/getViolationCities", (request, state) -> {
            JsonArray data = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement element : state.list("violationCities")) {
                JsonObject city = element.getAsJsonObject();
                if (!seen.contains(city.get("shorthand").getAsString())) {
                    seen.add(city.get("shorthand").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("shorthand", city.get("shorthand"));
                    row.add("cityName", city.get("cityName"));
                    data.add(row);
                }
            }
            return Reply.ok(data);
        });

        // How many last characters of the frame and engine numbers a region asks for: 0 none, 100 all.
        server.route("pub/illegalCity", (request, state) -> {
            if (request.param("lsprefix", "").isEmpty()) {
                // No region chosen yet: both numbers are asked for in full.
                JsonObject any = new JsonObject();
                any.addProperty("frameno", -1);
                any.addProperty("engineno", -1);
                any.addProperty("carorg", "");
                return Reply.ok(any);
            }
            JsonObject city = city(state, request.param("lsprefix", ""), request.param("lsnum", ""));
            return city == null ? Reply.fail("该地区暂不支持违章查询") : Reply.ok(city);
        });

        // The violations of a plate, once its numbers pass the region's rules and match the registered vehicle.
        server.route("pub/queryLllegal", (request, state) -> {
            String prefix = request.param("lsprefix", "").trim();
            String number = request.param("lsnum", "").trim().toUpperCase();
            JsonObject city = city(state, prefix, number);
            if (city == null) {
                return Reply.fail("该地区暂不支持违章查询");
            }
            String plate = prefix + number;
            String frame = request.param("frameno", "").trim().toUpperCase();
            String engine = request.param("engineno", "").trim().toUpperCase();
            int frameRule = city.get("frameno").getAsInt();
            int engineRule = city.get("engineno").getAsInt();
            if (frameRule == 100 ? frame.length() != 17 : frameRule > 0 && frame.length() != frameRule) {
                return Reply.fail(frameRule == 100 ? "请输入完整的车架号" : "请输入车架号后" + frameRule + "位");
            }
            if (engineRule == 100 ? engine.isEmpty() : engineRule > 0 && engine.length() != engineRule) {
                return Reply.fail(engineRule == 100 ? "请输入完整的发动机号" : "请输入发动机号后" + engineRule + "位");
            }
            JsonObject vehicle = null;
            for (JsonElement element : state.list("violationVehicles")) {
                if (element.getAsJsonObject().get("licenseNumber").getAsString().equals(plate)) {
                    vehicle = element.getAsJsonObject();
                }
            }
            if (vehicle != null && ((frameRule > 0 && !vehicle.get("chassisNumber").getAsString().toUpperCase().endsWith(frame))
                    || (engineRule > 0 && !vehicle.get("engineType").getAsString().toUpperCase().endsWith(engine)))) {
                return Reply.fail("车架号或发动机号不正确，请核对后再查询");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : state.list("violations")) {
                if (element.getAsJsonObject().get("licenseNumber").getAsString().equals(plate)) {
                    found.add(element.getAsJsonObject());
                }
            }
            found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            return Reply.ok(toArray(found));
        });

        // Reading a VIN from a photo is a service that nothing here does: the answer reads none (FrameNumberModel).
        server.route("pub/getVinInfo", (request, state) -> {
            if (request.file("file") == null) {
                return Reply.fail("请上传车架号照片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("vin", "");
            return Reply.ok(data, "未识别出车架号");
        });
    }

    /** The number rules of a plate's region: the city of its first letter, else its province. */
    private static JsonObject city(State state, String prefix, String number) {
        String letter = number.isEmpty() ? "" : number.substring(0, 1).toUpperCase();
        JsonObject province = null;
        for (JsonElement element : state.list("violationCities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("shorthand").getAsString().equals(prefix)) {
                if (city.get("lsnum").getAsString().equals(letter)) {
                    return city;
                }
                if (city.get("lsnum").getAsString().isEmpty()) {
                    province = city;
                }
            }
        }
        return province;
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Midnight (China time) of a yyyy-MM-dd day, or def when the text is no such day. */
    private static long day(String text, long def) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            format.setLenient(false);
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return def;
        }
    }

    /** The rows of one page (pages count from 1). */
    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        return State.page(rows, page, size).getAsJsonArray("list");
    }

    private static List<JsonObject> sortedList(JsonArray rows, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : rows) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparingLong(r -> r.get(field).getAsLong()));
        return list;
    }

    private static JsonArray sorted(JsonArray rows, String field) {
        return toArray(sortedList(rows, field));
    }

    /** Sets the fields that the add and edit screens send; a refusal text when one is wrong. */
    private static String fill(State state, JsonObject car, Request request) {
        if (request.param("carBrandId") != null) {
            List<JsonObject> chain = chain(state, request.intParam("carBrandId", -1));
            if (chain.isEmpty()) {
                return "请选择车型";
            }
            // The name shows brand, series and model; makers and displacements are in the model's name.
            StringBuilder name = new StringBuilder();
            for (int i = 0; i < chain.size(); i += 2) {
                name.append(name.length() == 0 ? "" : " ").append(chain.get(i).get("chName").getAsString());
            }
            car.addProperty("carBrandId", chain.get(chain.size() - 1).get("carBrandId").getAsLong());
            car.addProperty("chName", name.toString());
            car.addProperty("imageSrc", chain.get(0).get("imageSrc").getAsString());
        }
        if (request.param("licenseNumber") != null) {
            car.addProperty("licenseNumber", request.param("licenseNumber").trim());
        }
        for (String field : new String[]{"chassisNumber", "engineType", "color"}) {
            if (request.param(field) != null) {
                car.addProperty(field, request.param(field).trim());
            }
        }
        for (String field : new String[]{"currentMileage", "licenseAddTime", "buyTime"}) {
            if (request.param(field) != null) {
                try {
                    car.addProperty(field, request.param(field).isEmpty() ? 0 : Long.parseLong(request.param(field).trim()));
                } catch (NumberFormatException e) {
                    return "请正确输入数字";
                }
            }
        }
        // 资料完善度 (infoProcess): the share of these screens' fields that hold a value.
        String[] fields = {"licenseNumber", "carBrandId", "chassisNumber", "engineType", "color", "licenseAddTime", "buyTime", "currentMileage"};
        int filled = 0;
        for (String field : fields) {
            JsonElement value = car.get(field);
            if (value != null && (value.getAsJsonPrimitive().isNumber() ? value.getAsLong() > 0 : !value.getAsString().isEmpty())) {
                filled++;
            }
        }
        car.addProperty("infoProcess", filled * 100 / fields.length);
        return null;
    }

    /** The owner's cars, in the order they were added. */
    static List<JsonObject> cars(State state, State.User user) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement element : state.table("ownerCars")) {
            JsonObject car = element.getAsJsonObject();
            if (car.get("ownerId").getAsInt() == user.userId) {
                cars.add(car);
            }
        }
        return cars;
    }

    /** The owner's car with this id, or null. */
    static JsonObject car(State state, State.User user, long ownerCarId) {
        for (JsonObject car : cars(state, user)) {
            if (car.get("ownerCarId").getAsLong() == ownerCarId) {
                return car;
            }
        }
        return null;
    }

    private static List<JsonObject> children(State state, long superCarBrandId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.list("carBrands")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("superCarBrandId").getAsLong() == superCarBrandId) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The brand rows from the top brand down to this one; empty when there is none. */
    static List<JsonObject> chain(State state, long carBrandId) {
        List<JsonObject> chain = new ArrayList<>();
        long id = carBrandId;
        while (id != 0) {
            JsonObject found = null;
            for (JsonElement element : state.list("carBrands")) {
                if (element.getAsJsonObject().get("carBrandId").getAsLong() == id) {
                    found = element.getAsJsonObject();
                }
            }
            if (found == null) {
                return new ArrayList<>();
            }
            chain.add(0, found);
            id = found.get("superCarBrandId").getAsLong();
        }
        return chain;
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
