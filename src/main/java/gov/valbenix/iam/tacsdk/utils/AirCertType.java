package gov.valbenix.iam.tacsdk.utils;

/**
 * Fixed table mapping an int code to one cert string per system. The codes run 0 to 15 with no
 * gaps or repeats, in declaration order. Every field is final, so the table cannot change at run
 * time.
 */
public enum AirCertType {
    // 行政许可APP
    AdministrativeApprovalApp(0,
            "bGljZW5zZV9zbj03ZGFlODM0ODBjMjdiYWY4YzcyMmVmMjA2NDkxMjE4OWI3OWRjMjgxMTI1N2Yy\n" +
                    "    NGJiYzJjN2YwYTc2ZWRjNGQyDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMC0wNS0yOQ0Kc2luZ25hdHVyZT0zZTQ3MzQ1MmM5YzZhMDgwM2Y4N2Rl\n" +
                    "    MjEzYTAwYWE5ZDQyMDQ5MzZkN2I3NjM0ZDFhMGM0NzczNzdlY2M1NjUzDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIxLTA1LTI4DQphY2Nlc3NfaWQ9ZjYwYmY0YjcwNmZlMTFlNjkyNTIyMjAxNzk1MWZhNTUx\n" +
                    "    OWViZTU5ZDI4ZjUwNWZkMGM5YzZmZTdlMzFjY2ZhNg0KYWNjZXNzX2tleT02MzFmZWUyZDJmNGUx\n" +
                    "    ZGFjN2RhN2ZmYjgzOTE3ZjJjNTVkZTUzNTYyZTFmOTdlNDk3ZTBmM2I0ODk0YTNmNDBhDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE0OTM5NzZkZWVjNzUNCg=="),
    // 飞行标准监督管理系统
    FlightStandardsSupervisionAndManagementSystem(1,
            "bGljZW5zZV9zbj1jMTQzZDcxNGUxZjczNTVlNmUxZjVmYjI4MTJkZjJjOTY1NGUzNjk3ZWIwYWU5\n" +
                    "    ZDU0YzI5YjQwYzNmOTVjNGVlDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0xMi0wNw0Kc2luZ25hdHVyZT1mNTVjMWUzZTJjZWZkM2RiODQxNmI1\n" +
                    "    MzJlMmMwNWRiNDFiYTUxMDY3NGMzOTJiYzFiM2ZjOGI2ODBhN2JiNjdiDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIzLTEyLTA2DQphY2Nlc3NfaWQ9NmNhOGRjNzE5M2Y0NjZhMTdkZjRhZjYxNDdmMzhjNWM0\n" +
                    "    MzcxZGU5Y2YyYzE3NTczMzczMDVmNDI2MWRjMDlhZA0KYWNjZXNzX2tleT02NGFkZWE3N2RmN2Mz\n" +
                    "    YWZjYWVhMzA3YTMwNTVlNmU1MDRkMzc2NzYxOWU4MmQ1ZjM3M2MzNjA1NzQ1MzJlNjMxDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE2NTQ2NzZhOTc4ZmENCg=="),
    // 飞行计划管理系统
    FlightPlanManagementSystem(2,
            "bGljZW5zZV9zbj03ZGFlODM0ODBjMjdiYWY4YzcyMmVmMjA2NDkxMjE4OWI3OWRjMjgxMTI1N2Yy\n" +
                    "    NGJiYzJjN2YwYTc2ZWRjNGQyDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMC0wNS0yOQ0Kc2luZ25hdHVyZT0zZTQ3MzQ1MmM5YzZhMDgwM2Y4N2Rl\n" +
                    "    MjEzYTAwYWE5ZDQyMDQ5MzZkN2I3NjM0ZDFhMGM0NzczNzdlY2M1NjUzDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIxLTA1LTI4DQphY2Nlc3NfaWQ9ZjYwYmY0YjcwNmZlMTFlNjkyNTIyMjAxNzk1MWZhNTUx\n" +
                    "    OWViZTU5ZDI4ZjUwNWZkMGM5YzZmZTdlMzFjY2ZhNg0KYWNjZXNzX2tleT02MzFmZWUyZDJmNGUx\n" +
                    "    ZGFjN2RhN2ZmYjgzOTE3ZjJjNTVkZTUzNTYyZTFmOTdlNDk3ZTBmM2I0ODk0YTNmNDBhDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE0OTM5NzZkZWVjNzUNCg=="),
    AircraftRightsRegistrationSystem(3,
            "bGljZW5zZV9zbj1hYWE0MzQ0NWUyYzliYTA0NDEwMDczMDgzMDQ3ZjFmNjkzNWFhZTUxNzNmMGEw\n" +
                    "    NDBjOGRlYWZjYjdiY2QxZDI1DQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0wMS0yNA0Kc2luZ25hdHVyZT05NTk3N2NjMTIyNmNlZTBhODdhOGFh\n" +
                    "    OWFhYzFmOWUwZDhiMmU1N2M0YmUzMTRiYTliODkxOGJiYmFjMjk1MzJjDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIzLTAxLTIzDQphY2Nlc3NfaWQ9ZDY5OWQ0MDE2ZGRjNjUxMDFiYzdmMjc4ZTI4ZWY2Njk5\n" +
                    "    MzZjZWJkOGI5ODMyMjU2ODU0MmE1NTVhNDMzZDc4Yw0KYWNjZXNzX2tleT1jM2E5MjUxNDI5Yjc3\n" +
                    "    MjNhYzdkNjg5Y2Y4Mjk2YTg5NWYyYTljMTllYzlmM2U4Y2JkZWNmMzdmY2ZmZWNjZDFhDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE1Nzg3ZWNjZjRkZjUNCg=="),
    AircraftMaintenancePersonnelInformationSystem(4,
            "bGljZW5zZV9zbj1lOGI0OTc5NmMxYzIzNzM0Njg4NmM5OGE3Y2VhNjJiOTAxOGYzYzQxZWI2OTg2\n" +
                    "    OTJiNzk4OTRiYTFkZTkzMzBkDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0xMi0wNw0Kc2luZ25hdHVyZT0wZjkwZGU3NTgwNWUyMmU5MmM5NjQ5\n" +
                    "    ODk1NjdkNjAyMzQ2M2MzZGYyNGIxOTJiZDE4OWI2NmU5MTQyZjJjNjIzDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIzLTEyLTA2DQphY2Nlc3NfaWQ9NDI5MTk0ZTg0MjQyNGZhNGVlY2JmYWUyYWJmMGYwMDE4\n" +
                    "    YTRiMTU1NzBmMTZiMjQ4NjU4YTFiYWJjNGI5YmNhYQ0KYWNjZXNzX2tleT05YzBjNzI0NjBjZDAw\n" +
                    "    ZGZhODZmMDM5YTQyZjZlODEwMGM5ODlmOWRhZjFkYTk5MmFmNjliNDIyOWNhMjA3YzI1DQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE2NzIyMjdjMmM1YTQNCg=="),
    AviationInvestmentAndConstructionManagementSystem(5,
            "bGljZW5zZV9zbj03NjVlYTdmNGQzNGE5ODc4NzBiNDEzZjIwYTlkYWZiOWM3YmU1ZWE4YjgyNGRl\n" +
                    "    ODJjMjlmNGJlZmZhODVkYTMyDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0wNS0xMg0Kc2luZ25hdHVyZT05MDkyYTg4OWVjNmI0Mzc2MjNlMGY0\n" +
                    "    ZWUzYmQ3Zjk5ZWFlNmJjMTY3MzQ4MTQxNDAzN2Y3NzBjZjVlNjIwMWE5DQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIzLTA1LTEyDQphY2Nlc3NfaWQ9MzczOWU1MDU1YzRhZWIzYTQ4ODAzOWQxYjdlMGZkYjA1\n" +
                    "    NjgzOTBjZDE3NzhiYTM0MmNlMThkMGUwZGVmN2IwMg0KYWNjZXNzX2tleT04ZGI3MjI3MmQ1YTg2\n" +
                    "    NWI4NGI5NjNiMDhkMGY5MjhjMDVkMjFjZTBkMjJlMzdkZmNkM2NiZmRkMTIwMzlhNDNiDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE2MTQzODQwMjg1YmYNCg=="),
    UAVSystem(6,
            "bGljZW5zZV9zbj04YWE2M2M1NWFjYjY0ZTUxOWY4NTVhNTEzMTU4NzY2YjZlNGZiY2VkODg1ODk0\n" +
                    "    Mjk0ZWM4NzEwYjI1MzNmNjdlDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMS0wOS0xMA0Kc2luZ25hdHVyZT1mZDExMzMwMjFlMjc2OWZjMmJlMTQx\n" +
                    "    MTM3ZTIyYjUwMDYxM2U4YTJmMzEyOGIyYjY0OGVkMTRjNWQ2OGJmMzVhDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIxLTA5LTEwDQphY2Nlc3NfaWQ9N2FiYzg3ODk2OTNjMWJkYTk4ZmU1YTdhNTRjNWM0NTdi\n" +
                    "    ZGU1N2U4MWIzODk1NTdlYzczMjBhZDkyYzY1NTQwMQ0KYWNjZXNzX2tleT02MDZmMWQ2NjA3OTNj\n" +
                    "    NGNiMzIwNGI0ZWZhZmJkOTQ0YjM0MzFmNDJiNjAwNTFlOGI5ZTMyNDM4NGRkNjNjNDAyDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE1OTMzNTVhNWQ4OTUNCg=="),
    // 航空器国籍登记系统
    AircraftRegistrationSystem(7,
            "bGljZW5zZV9zbj03NDhhNWU4OGViYmQ5MGMwNDdlYzUwNmNjNmJiYWZiODJhZDU0OGVmNDM5ZmM3\n" +
                    "    MDg3ZGQyMmVkOWMxYmQ5Y2UzDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0xMi0wNw0Kc2luZ25hdHVyZT01NWFiOWJhZTA4MDFlOGQ4ODQwNWQw\n" +
                    "    NjE1MWUzYjMxMjQwMjdjOGE3Yzk0NjMxNTFmZjI2NmJkYWI3YTExOGQwDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIzLTEyLTA2DQphY2Nlc3NfaWQ9M2IxNTg1ZDNkNzgzZjA1NDkwOGYxMzIyMzM0N2UyMGVh\n" +
                    "    MGE0MmQwN2JmNjI5ODIyOTIzMWU2YjczMGY5M2FlZA0KYWNjZXNzX2tleT1kNmVhZDFjYTE0ODli\n" +
                    "    MjY5ZDQ3N2QzMjA0Mjk2ZDljOTYyYzFmYzFkYTkzMDc3MWJiZmQ2MzgyNTYzMzc5MWIxDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE3MzBkNzM0NGRjNWINCg=="),

    // 通航综合管理系统
    GeneralAviationManagementSystem(8,
            "bGljZW5zZV9zbj1jMmMzM2FhOGQ4MjVkOWQwM2RlOGMzYjM4ZDM3YjFmMTJmNTVhYTYzYjk4ZWM1\n" +
                    "    MzQ0ZmQ5NjNmY2U1YWMyZTQ5DQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0xMi0wNw0Kc2luZ25hdHVyZT02Y2NhY2E4OWZmNDA5OGUyNTUzYWE5\n" +
                    "    OTRiZjk3MjU5NjkxMzg5YzM0ZmI5ODFhYTdiNDE1NDkwZWRkODZjN2FmDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIzLTEyLTA2DQphY2Nlc3NfaWQ9OTU3YTQ2MDFkMjUzMTcwNmM1NThkNWVhMTNmOTJiMmQ5\n" +
                    "    NjE3OTBkMzExMWQ3MTIxYjdjMmFmYTlmYzRjZDA3MQ0KYWNjZXNzX2tleT0yZGQxOGU4NmY0MWU2\n" +
                    "    YTYyYTg0ZjA4OGU2MGVhZTVjMTE4ZTJhMjc0M2U3MGY0NzllMDRhN2IzMmY3NzM1MWE3DQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE3MTAzNTYzNTJmMzkNCg=="),

    // 行政许可服务本地调试
    LocalDebuggingOfAdministrativeApprovalService(9,
            "bGljZW5zZV9zbj0xZTdhMjY0ZThhMDc4ZTA3MTI3NDQ2NzVhN2NmMTgwNDI1MGJjZDEzYTM2NGU5\n" +
                    "    NTA2MTdhMWRhOGM2N2I1YzU1DQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMy0wMS0xMQ0Kc2luZ25hdHVyZT00ODMyZjU5OTk4MGJlMzdmZjVmMmUx\n" +
                    "    NWNjZTE2MGI3NmE4ZWIyMTMzNjUyNmE5NWQyMzgwMmJhNDM0MmM4ZjM3DQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTI0LTAxLTEwDQphY2Nlc3NfaWQ9YTcwZjA3YTM5Y2RiNWI2M2I5ZDEzZTg4MDJmM2Y5ZGM0\n" +
                    "    Y2Y2ZTM0ZTgwYjNiNGRlZWY3ZDYwOTE0ZjI2MmY5MA0KYWNjZXNzX2tleT02ZjI3YzIxZjY2NThj\n" +
                    "    OWIwYjA5OTk5MDBmNTU2NTAwNjhkYTFmN2RmZWFlOWY3YjMyNzhkY2FjZTMyY2ZhYjZmDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE3NTJhYzc1YWJkYjQNCg=="),
    // AMOS系统
    AMOSSystem(10,
            "bGljZW5zZV9zbj04ZTc1MzA4ZWEwOGM5YzUxN2RkMjQ4YmFhOWZlNzkzOWVmODJiM2Y2NDA1MjAy\n" +
                    "    ZTgzMzE2MDAwMTdjMjFmZDRhDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0xMi0wNw0Kc2luZ25hdHVyZT0wN2NlNzU1OWVmYzI2ZDQ1NWE0OTVh\n" +
                    "    MzM0Njg4N2IwZjE0Nzc2MmVjZDEyNmRkNGM5Mzc3NDdjNDdlY2M4OTlmDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIzLTEyLTA2DQphY2Nlc3NfaWQ9MDZlZTMwNTFjZTlhMTg2YjY5M2QyMjU3NTJkZjYwYTAx\n" +
                    "    OWVkZDI4ZDVhNmRiNWE2MDc5YjNiOWQ3MWYwNDA0Ng0KYWNjZXNzX2tleT1jOGRiNmQwYTk4ZWI4\n" +
                    "    ZWIxMGU1ZjlkZGYxMTA0MzI0NmMwNmI5NWI4NTliMWE0NWY4YmFmNjAyNmVhYzljOWZlDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE2M2E2YzFlNDY0ZmMNCg=="),
    // 适航审定系统
    AviationAirworthinessSystem(11,
            "bGljZW5zZV9zbj1jODdhNGRhZDMzN2IwM2E3NzUwMDc4MjJmMzVjYmM4NjQ3NTA1YzE4N2FmYWRm\n" +
                    "    YzA4YjNkODQxOWE3ODdmZDA4DQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMC0wNS0yOA0Kc2luZ25hdHVyZT0zNjcwYjE1NDEyZGJlZWY5NDNhNjUz\n" +
                    "    MmY1ZDZhNzlkNTZhOTU4ZDJkNmViZjkyYjJlOGNlMjNiZWE3NGM2MDczDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIxLTA1LTI3DQphY2Nlc3NfaWQ9OGVjMDdmYTI5MThjOTg0YmRiMzM1Mzc0MWQzYTMyMWY2\n" +
                    "    ZDVhZDk5NGVhYWVhNWNjNDhlMjUzZDgxNzVmNGRlNw0KYWNjZXNzX2tleT04ZGEwNDZiNjM4ZmJm\n" +
                    "    NDk3Mzg1MzAzMWRiZWVlOGM3MTE4NDk0ZGExZmVkZGE1Yjk3YTYzOGFlNmYzMDI2MTVjDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE0NzE5ZWU5ZDZkY2QNCg=="),
    // 无人机运行管理
    UnmannedAerialSystem(12,
            "bGljZW5zZV9zbj04YTFkOGJkNmQxZTY4ODI2Y2Q5ZThlMWU0MThiNjBlNmEzZjY0OTM5NGYyYzM0\n" +
                    "    NzMwMmI5YTY3NjUxYjRiZjM2DQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMy0wMy0wMQ0Kc2luZ25hdHVyZT01OTM3Mjc4MTMzN2I3MjAyYWUxYjNj\n" +
                    "    ZDQ3NDZmODhhYTc0YTQzZDMwN2QwYjU0ZTExOGIyNTlmNjQ0MDRkYmIxDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTI0LTAyLTI4DQphY2Nlc3NfaWQ9YjNhYjFkN2Q2NzI0NjgxNDU3NWUxNDY5NTg5YmU5MTUz\n" +
                    "    NTNjMzc3YmFlMTUxMWQwM2E4NjNiOWM1YmZjYTQwYw0KYWNjZXNzX2tleT1kM2ZkM2MxYzFkYzg3\n" +
                    "    M2E2ZWI4NWU4N2MxNGE3ODY2MTllZjIzNWI1NDg3MzRlNDcxMjFlMjBlYjRkNzQ2MjY5DQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE3NzlhOTYzY2NiODYNCg=="),
    // 行政审批与服务平台
    AdministrativeExaminationAndApprovalServicePlatform(13,
            "bGljZW5zZV9zbj0zZjg0MGJmNmZkYTY4OTRkY2I3MzUwNjUyYzdkMWNiNmZmNmI1YWM0N2NlMzJh\n" +
                    "    MWIzYjA1YjI5MmVlYWFmMTNiDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMS0wMy0wOQ0Kc2luZ25hdHVyZT0zNzc1MWIzYmZiNDBhZmJiZjkxNDJm\n" +
                    "    NzRkZWNlYzc3NDZmZDNkNjlmOTMzMWVmOTI1YzFkMTcyMTVlN2JlZmNjDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIyLTAzLTA4DQphY2Nlc3NfaWQ9ZjEwMGYxNTUxZDNlZGZhZjI2ZTg1Y2E4MmVkZDdiMTI4\n" +
                    "    OGM3NzA1ODRhYWYzYTA0ZGJiODYyZjliZmE0ZWQwOQ0KYWNjZXNzX2tleT0xNDE0ZDhiZDhiYmQ3\n" +
                    "    OTRhYzg1ZmIwZjY0Njk0ODMwOWM1NDIwYjljNzE5YzhmYWE1YWI1ZmI0YWI5NzBlNjA2DQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE1MTZmYWNjZjNhNmYNCg=="),
    // 局统一身份认证中心
    SpaceAgencyUnifiedIdentityAuthentication(14,
            "bGljZW5zZV9zbj1mMjFmYzE3NzM5Njk4NjdjMGRmZDM0NTE2OWEwOTNhOWUzZDczZWEwOTNiYjli\n" +
                    "    Y2E2NDgyYmZhNDU2M2Q4ZGYwDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMS0wNC0wNg0Kc2luZ25hdHVyZT02MDNkNTE0NTJlMzBkYWI5MDA2NWZh\n" +
                    "    ZmUzYWEyZmJlOTgwZWQ2YzhkMmIzMWViYzhjNmQxZWI4YTkwMGFiYTgzDQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMTIyLTA0LTA2DQphY2Nlc3NfaWQ9ZWYyNDE4YzY0YmVlMmRiOTgzY2VlMjE0YjAxODMxYWRk\n" +
                    "    OGQyOTNjNWJmYzJmYTYyMjI3ZDQ5NDFkNGEwZWVmMA0KYWNjZXNzX2tleT03MDA4NGJiNmFhMmYx\n" +
                    "    Y2IwNmJkNjQ3MWNiZWY2NWU4ZjdkZjFjYjdiMzdlOTc1N2NmZTAwM2NjNjc3YzQ1MjdhDQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE0NWUxZGFiNzJiOGMNCg=="),
    // 一企一档排障工具
    YXDebugService(15,
            "bGljZW5zZV9zbj03MzA2ZmNlODFiNjcxNjUxMzdhMjVkMzdmZWI4YzE1ZWQwMjE5MDJiNzcxMTAy\n" +
                    "    YzRhZWQ1Nzc5OWE1MDFjODQyDQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
                    "    aXNzdWVyX2RhdGU9MjAyMi0xMS0xMQ0Kc2luZ25hdHVyZT0xNGI5OWFkN2FhMWVmMTVkYTUwMjk5\n" +
                    "    NWQ3NTBkNDBmYTZkZTNmOTJhYTFiNjE5MzVhNzNkZWMyYzJkMWMxMzg2DQpsaWNlbnNlX2V4cGly\n" +
                    "    ZT0yMDIzLTExLTEwDQphY2Nlc3NfaWQ9MDQwNjQwMWE3YjI2MTYxMWQ4ZjkzNTYxNDljMGQ3ZmYy\n" +
                    "    ZTIxMmI3NzQ3ZDNiMzhjNmRmYTU1YzE3YTlkZWVjMA0KYWNjZXNzX2tleT05MDEyNmFkNDJhYzNk\n" +
                    "    NThkOGY2MTUzNTRiOTlhNzU2ODk3YWRjYmQyZWZiYTE2ODFiNGRhYWU0ZjA3NWFhNjI3DQphY2Nl\n" +
                    "    c3Nfc2VjcmV0PTkwMDE0MmVkMGNmY2QxMWQNCg=="),
    /**
     * This semicolon closes the constant list, so new constants belong above it. Give each new one
     * an unused code. getAirCert matches on certName, not ordinal, so reordering constants does
     * not change lookups.
     */
    ;
    /**
     * The numeric code that getAirCert compares against. Despite the name it is an int, and it
     * currently equals each constant's ordinal.
     */
    public final int certName;
    /**
     * Holds the concatenated literal exactly as written. The continuation lines add a "\n" and a
     * run of four spaces inside the value, so whatever reads this field receives those characters
     * too. Re-indenting or re-wrapping the literals changes the stored string.
     */
    public final String cert;

    /**
     * Enum constructors are implicitly private, so only the constants above ever call this.
     * Nothing here checks that codes are unique; that rests entirely on the literals chosen above.
     */
    AirCertType(int certName, String cert) {
        this.certName = certName;
        this.cert = cert;
    }

    // Unknown codes fall back to AdministrativeApprovalApp.
    public static AirCertType getAirCert(int certName) {
        // values() hands back a new array on every call, and the scan is linear. With sixteen
        // constants that costs at most sixteen comparisons.
        for (AirCertType type : AirCertType.values()) {
            // The first constant in declaration order with this code wins. If two constants ever
            // shared a code, the later one could never be returned.
            if (type.certName == certName) {
                return type;
            }
        }
        // This method never returns null. Any code outside 0 to 15, such as -1 or 16, gets the
        // code-0 constant. A caller therefore cannot tell a miss from a real request for 0 unless
        // it checks certName against the argument it passed.
        return AdministrativeApprovalApp;
    }

}
