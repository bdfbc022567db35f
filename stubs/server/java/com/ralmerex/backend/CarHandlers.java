// Stands in for the backend's garage and car archive endpoints: car brands, series and models, the owner's cars, plate shorthands.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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
